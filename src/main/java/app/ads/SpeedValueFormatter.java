/*
 * Formats float values as whole numbers with grouping: a adds a byte/s, kb/s or mb/s suffix unless
 * its axis argument is an h_2, and b appends the unit given to the constructor.
 */
package app.ads;

import c.e.a.a.c.a_2;
import c.e.a.a.c.h_2;
import c.e.a.a.e.e_2;

import java.text.DecimalFormat;

public class SpeedValueFormatter extends e_2 {

    public final DecimalFormat formatter;
    public String unit;

    public SpeedValueFormatter(String unit) {
        // The pattern has no fraction digits, so every value is rounded to a whole number.
        formatter = new DecimalFormat("###,###,###,##0");
        this.unit = unit;
    }

    @Override
    public String a(float value, a_2 YAxis) {
        if (YAxis instanceof h_2) {
            return formatter.format(value);
        } else {
            // Thresholds are decimal, so 3400 becomes 3.4 and prints as "3 kb/s"; negative values
            // stay in the byte/s branch.
            if (value < 1000) return formatter.format(value) + " byte/s";
            else if (value < 1000000) {
                return formatter.format(value / 1000) + " kb/s";
            } else return formatter.format(value / 1000000) + " mb/s";
        }
    }

    @Override
    public String b(float value) {
        return formatter.format(value) + unit;
    }
}
