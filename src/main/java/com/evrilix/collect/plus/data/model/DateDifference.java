/*
 * Holds a date difference split into separate day, month and year counts and formats them as text.
 * Every accessor, including the three-argument constructor, goes through the realmGet$ and
 * realmSet$ methods, so values land wherever a proxy's overrides send them. The value -1 in any
 * count marks that part as absent, and toString leaves it out.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmObject;
import io.realm.bx;
import io.realm.internal.RealmObjectProxy;

public class DateDifference extends RealmObject implements bx {

        /**
         * Field-name strings for queries on this model, one per count.
         */
        public static String DAYS = "days";
        private long days;

        public static String MONTHS = "months";
        private long months;

        public static String YEARS = "years";
        private long years;

    public DateDifference() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Injects the proxy context first, then assigns through the realmSet$ accessors rather than
     * the fields, in days, months, years order.
     */
    public DateDifference(long days, long months, long years) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$days(days);
        this.realmSet$months(months);
        this.realmSet$years(years);
    }

    public long getDays() {
            return realmGet$days();
        }

        public void setDays(long days) {
            realmSet$days(days);
        }

    public long getMonths() {
        return realmGet$months();
    }

    public void setMonths(long months) {
        realmSet$months(months);
    }

    public long getYears() {
        return realmGet$years();
    }

    public void setYears(long years) {
        realmSet$years(years);
    }

    @Override
    public String toString() {
        // Stays null until the first part is appended, which is how later parts know whether to
        // prefix a comma separator.
        StringBuilder finalString = null;
        // Parts are appended years, months, days; for years 2, months -1, days 5 the result is "2
        // years, 5 days", and 0 is printed like any other value, as in "0 months".
        if(realmGet$years()!=-1) {
            finalString=new StringBuilder();
            finalString.append(realmGet$years()).append(" years");
        }
        if(realmGet$months()!=-1) {
            if(finalString==null)
                finalString=new StringBuilder();
            else
                finalString.append(", ");
            finalString.append(realmGet$months()).append(" months");

        }
        if(realmGet$days()!=-1) {
            if(finalString==null)
                finalString=new StringBuilder();
            else
                finalString.append(", ");
            finalString.append(realmGet$days()).append(" days");
        }

        // All three counts equal to -1 leaves the builder null, giving an empty string.
        if(finalString==null)
            return "";
        else
        return finalString.toString();
    }

    @Override
    public long realmGet$days() {
            return days;
        }

        @Override
        public long realmGet$months() {
            return months;
        }

        @Override
        public long realmGet$years() {
            return years;
        }

        @Override
        public void realmSet$days(long days) {
            this.days = days;

        }

        @Override
        public void realmSet$months(long months) {
            this.months = months;
        }

        @Override
        public void realmSet$years(long years) {
            this.years = years;
        }
}
