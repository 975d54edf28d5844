package com.torromex.okrt.android.util;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * 图表配色
 */
public class ColorUtil {

    private static final int[] COLORS = {
            Color.parseColor("#3068FF"), Color.parseColor("#00BA88"), Color.parseColor("#FFA100"),
            Color.parseColor("#FF5A5A"), Color.parseColor("#8C6CFF"), Color.parseColor("#00B2FF"),
            Color.parseColor("#FFD23F"), Color.parseColor("#FF7BAC"), Color.parseColor("#5AD8A6"),
            Color.parseColor("#945FB9")
    };

    /**
     * 取 count 个颜色，一个扇区一个；超出色板时循环使用
     */
    public static List<Integer> getAllColor(int count) {
        List<Integer> colors = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            colors.add(COLORS[i % COLORS.length]);
        }
        return colors;
    }
}
