/*
 * Holds one session from a teacher's schedule: its ids, type, booked and maximum seats, start and
 * end times in milliseconds, and name.
 */
package com.school.cjktAndroid.bean;

import java.io.Serializable;

/**
 * 一位老师的一场课（teacherConferenceQuery的一项）。开始、结束时间是毫秒数；
 * type 0 为公开课，其他为VIP。
 */
public class TeacherConference implements Serializable {
    /**
     * A fixed version id keeps serialized copies readable while the fields stay compatible.
     */
    private static final long serialVersionUID = 7574918311415852851L;
    private int    id;             // 课程ID
    private int    teacherid;      // 老师ID
    private int    type;           // 类型
    private int    currentuser;    // 已预约人数
    private int    maxuser;        // 人数上限
    private long   starttime;      // 开始时间
    private long   endtime;        // 结束时间
    private String conferencename; // 课程名称

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * teacherid has only a setter, so it cannot be read back through this class.
     */
    public void setTeacherid(int teacherid) {
        this.teacherid = teacherid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCurrentuser() {
        return currentuser;
    }

    public void setCurrentuser(int currentuser) {
        this.currentuser = currentuser;
    }

    public int getMaxuser() {
        return maxuser;
    }

    public void setMaxuser(int maxuser) {
        this.maxuser = maxuser;
    }

    public long getStarttime() {
        return starttime;
    }

    /**
     * Takes a boxed Long and unboxes it into the primitive field, so passing null throws
     * NullPointerException.
     */
    public void setStarttime(Long starttime) {
        this.starttime = starttime;
    }

    public long getEndtime() {
        return endtime;
    }

    /**
     * Same unboxing as setStarttime: null throws here.
     */
    public void setEndtime(Long endtime) {
        this.endtime = endtime;
    }

    public String getConferencename() {
        return conferencename;
    }

    public void setConferencename(String conferencename) {
        this.conferencename = conferencename;
    }
}
