package com.ixverex.petnut.merchant.util.jiguangreceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PushDataTest {
    private static String all(PushData d) {
        return d.getTopicID() + "|" + d.getCanshuone() + "|" + d.getCanshutwo() + "|" + d.getCanshuthree();
    }

    @Test
    public void readsPayloadWithMissingNullRepeatedAndUnknownKeys() throws Exception {
        assertEquals("123|201601010014|b|c", all(new PushData().readJson(
                "{\"topicID\":\"123\",\"canshuone\":\"201601010014\",\"canshutwo\":\"b\",\"canshuthree\":\"c\"}")));
        assertEquals("2|||", all(new PushData().readJson(
                "{\"extra\":{\"a\":[1,2]},\"topicID\":\"1\",\"canshuone\":null,\"topicID\":\"2\"}")));
    }
}
