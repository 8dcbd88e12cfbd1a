package com.ixverex.petnut.merchant.util;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.ixverex.petnut.merchant.ApiTestBase;
import com.ixverex.petnut.merchant.MainActivity;
import com.ixverex.petnut.merchant.R;
import com.ixverex.petnut.merchant.constant.Mark;
import com.ixverex.petnut.merchant.ui.dialog.VersionsDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class VersionsUtilTest extends ApiTestBase {
    @Test
    public void menuSaysNewestOrShowsUpdateDialogThatOpensDownload() {
        loggedIn();
        Mark.chushi = 1;
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.btn_merchant).performClick();
        waitFor(() -> main.findViewById(R.id.btn_version_information) != null);
        main.findViewById(R.id.btn_version_information).performClick();
        waitForToast("当前版本已是最新版本");
        assertEquals("2.0", server.lastRequest("checkVer").get("version"));
        server.set("setting", "id", "1", "version", "2.1");
        main.findViewById(R.id.btn_version_information).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof VersionsDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("修复已知问题\n优化会员管理", ((TextView) dialog.findViewById(R.id.tv_update_content)).getText().toString());
        dialog.findViewById(R.id.btn_update).performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://api.merchant.example/download/merchant.apk", view.getDataString());
        assertFalse(dialog.isShowing());
    }
}
