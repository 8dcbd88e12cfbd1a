/*
 * Drives a SideBar with touches and checks which letters reach the listener and what the linked
 * TextView shows while pressed and after release.
 */
package com.developer.letterindex;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SideBarTest {
    @Test
    public void touchedLetterShownAndToldOncePerLetter() {
        Context context = RuntimeEnvironment.getApplication();
        SideBar bar = new SideBar(context, null);
        // Gives the bar a 30 by 270 pixel area so touch y values fall on known letters.
        bar.layout(0, 0, 30, 270);
        TextView shown = new TextView(context);
        bar.setTextView(shown);
        List<String> told = new ArrayList<>();
        bar.setOnTouchingLetterChangedListener(told::add);
        // y 5 and 9 both land on A, so A is told once; 265 lands on #; 300 and -30 lie outside the
        // bar and tell nothing new.
        int[][] touches = {{MotionEvent.ACTION_DOWN, 5}, {MotionEvent.ACTION_MOVE, 9}, {MotionEvent.ACTION_MOVE, 265},
                {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_MOVE, -30}};
        for (int[] t : touches) {
            // Arguments are down time, event time, action, x, y and meta state; x 5 stays inside
            // the 30-pixel width.
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, t[0], 5, t[1], 0));
        }
        assertEquals("[A, #]", told.toString());
        assertEquals("#", shown.getText().toString());
        assertEquals(View.VISIBLE, shown.getVisibility());
        // Lifting the finger hides the letter view again.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 265, 0));
        assertEquals(View.INVISIBLE, shown.getVisibility());
        // After the lift, touching # once more is told again, so repeats are only dropped within
        // one gesture.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 265, 0));
        assertEquals("[A, #, #]", told.toString());
    }
}
