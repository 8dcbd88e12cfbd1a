/*
 * Checks that getSelling writes Chinese characters as unseparated pinyin, keeps letters, digits,
 * spaces and symbols unchanged, and maps empty input to empty output.
 */
package com.developer.letterindex;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CharacterParserTest {
    @Test
    public void pinyinOfChineseOthersKept() {
        assertEquals("jinmao", CharacterParser.getInstance().getSelling("金毛"));
        assertEquals("Ab1 lv-#", CharacterParser.getInstance().getSelling("Ab1 绿-#"));
        assertEquals("", CharacterParser.getInstance().getSelling(""));
    }
}
