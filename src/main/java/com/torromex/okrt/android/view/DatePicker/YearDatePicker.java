package com.torromex.okrt.android.view.DatePicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import com.torromex.okrt.android.databinding.YearDatePickerBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog at the bottom of the screen for choosing a year between two dates. Choosing gives the
 * handler the first day of the chosen year in the dates' form, "yyyy-01-01 HH:mm" with the start
 * date's time.
 */
public class YearDatePicker {

    public interface ResultHandler {
        void handle(String time);
    }

    private final Context context;
    private final ResultHandler handler;
    private final int startYear;
    private final int endYear;
    private final String timePart;
    private Dialog dialog;
    private YearDatePickerBinding binding;
    private final List<String> years = new ArrayList<>();
    private String selectedYear;
    private boolean isLoop = true;

    /**
     * @param startDate the earliest date, "yyyy-MM-dd HH:mm"
     * @param endDate   the latest date, "yyyy-MM-dd HH:mm"
     */
    public YearDatePicker(Context context, ResultHandler handler, String startDate, String endDate) {
        this.context = context;
        this.handler = handler;
        this.startYear = Integer.parseInt(startDate.substring(0, 4));
        this.endYear = Integer.parseInt(endDate.substring(0, 4));
        this.timePart = startDate.length() >= 16 ? startDate.substring(11, 16) : "00:00";
        for (int y = startYear; y <= endYear; y++) {
            years.add(y + "年");
        }
    }

    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
        if (binding != null) {
            binding.yearYear.setIsLoop(isLoop);
        }
    }

    private void initDialog() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        binding = YearDatePickerBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        binding.yearYear.setData(years);
        binding.yearYear.setIsLoop(isLoop);
        binding.yearYear.setOnSelectListener(text -> selectedYear = text);
        binding.tvCancle.setOnClickListener(v -> dialog.dismiss());
        binding.tvSelect.setOnClickListener(v -> {
            dialog.dismiss();
            if (handler != null && selectedYear != null) {
                handler.handle(selectedYear.substring(0, 4) + "-01-01 " + timePart);
            }
        });
    }

    /** Opens the dialog on the year of the date, "yyyy-MM-dd HH:mm", kept within the range. */
    public void show(String time) {
        if (dialog == null) {
            initDialog();
        }
        int year = startYear;
        try {
            year = Integer.parseInt(time.substring(0, 4));
        } catch (RuntimeException ignored) {
            // An unreadable date opens on the first year.
        }
        year = Math.max(startYear, Math.min(endYear, year));
        selectedYear = year + "年";
        binding.yearYear.setSelected(year - startYear);
        dialog.show();
    }
}
