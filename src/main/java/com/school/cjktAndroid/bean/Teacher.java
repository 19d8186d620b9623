/*
 * Holds one teacher's user id, name and resume; NewTeacherAdapter shows the name and resume in
 * each row.
 */
package com.school.cjktAndroid.bean;

import java.io.Serializable;

/**
 * 名师榜中的一位老师（teacherQuery返回的userid、usertruename、teacher_resume）。
 */
public class Teacher implements Serializable {
    /**
     * A fixed version id keeps serialized copies readable while the fields stay compatible.
     */
    private static final long serialVersionUID = 6003810849197860622L;
    private int    userid;         // 老师的用户ID
    private String usertruename;   // 姓名
    private String teacher_resume; // 简介

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getUsertruename() {
        return usertruename;
    }

    public void setUsertruename(String usertruename) {
        this.usertruename = usertruename;
    }

    public String getTeacher_resume() {
        return teacher_resume;
    }

    public void setTeacher_resume(String teacher_resume) {
        this.teacher_resume = teacher_resume;
    }
}
