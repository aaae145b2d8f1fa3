/*
 * Wraps raw values in hellocharts model objects. initColumnLine builds the columns and
 * initColumnCharData wraps them; initDataLine and initLineCharData do the same for the points of a
 * single line.
 */
package com.dorrotix.main.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.dorrotix.main.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SubcolumnValue;

/**
 * Chart data of the combined column and line chart: one column a day, one line through the points.
 */
public class AddColumnLineData {
    /**
     * Reads values at indexes 0 to count-1, so values must hold at least count entries or get
     * throws. With count 3 and values [2, 5, 1], the result is three single-bar orange columns of
     * heights 2, 5 and 1.
     */
    public static List<Column> initColumnLine(Context context, int count, List<Float> values, List<AxisValue> axisValues) {
        int color = ContextCompat.getColor(context, R.color.orange);
        List<Column> columns = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            List<SubcolumnValue> subcolumns = new ArrayList<>();
            subcolumns.add(new SubcolumnValue(values.get(i), color));
            columns.add(new Column(subcolumns));
        }
        return columns;
    }

    public static ColumnChartData initColumnCharData(List<Column> columns) {
        return new ColumnChartData(columns);
    }

    public static List<Line> initDataLine(List<PointValue> points) {
        // Copied into an ArrayList so callers can add more lines; the singleton list itself is
        // fixed size.
        return new ArrayList<>(Collections.singletonList(new Line(points)));
    }

    public static LineChartData initLineCharData(List<Line> lines) {
        return new LineChartData(lines);
    }
}
