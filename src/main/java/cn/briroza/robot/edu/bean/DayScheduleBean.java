/*
 * Holds three long settings and a list of Schedules, each with an id, a teaching mode, a start
 * time and an int full value. Schedules is a non-static inner class, so each entry needs a
 * DayScheduleBean instance to exist. Values pass through unchanged, and unset fields stay 0 or
 * null.
 */
package cn.briroza.robot.edu.bean;

import java.util.List;

public class DayScheduleBean {
    private long subInterval;
    private long early;
    private long interval;
    /**
     * Null until set; setSchedules stores the given list reference rather than a copy.
     */
    private List<Schedules> schedules;

    public long getSubInterval() {
        return subInterval;
    }

    public void setSubInterval(long subInterval) {
        this.subInterval = subInterval;
    }

    public void setEarly(long early) {
        this.early = early;
    }

    public long getEarly() {
        return early;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public long getInterval() {
        return interval;
    }

    public void setSchedules(List<Schedules> schedules) {
        this.schedules = schedules;
    }

    public List<Schedules> getSchedules() {
        return schedules;
    }

    public class Schedules {

        private int id;
        private int teachingMode;
        private long startTime;
        /**
         * full is a plain int; the class gives no meaning to particular values such as 0 or 1, so
         * callers must agree on them.
         */
        private int full;

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setFull(int full) {
            this.full = full;
        }

        public int getFull() {
            return full;
        }

        public void setTeachingMode(int teachingMode) {
            this.teachingMode = teachingMode;
        }


        public int getTeachingMode() {
            return teachingMode;
        }
    }
}
