/*
 * Holds one class teacher's picture, course type, subject, teaching mode, name, school,
 * description, date and time, mostly through getter and setter pairs.
 */
package com.school.cjktAndroid.bean;

import java.io.Serializable;

/**
 * TestData里的授课老师。classDate是上课日期当天零点的毫秒数（DateTools.getTime(String)），
 * getClassDate()返回基本类型long，这样与Long比较时 == 比较的是数值；classTime是毫秒数。
 */
public class TeacherBean implements Serializable {
    /**
     * A fixed version id keeps serialized copies readable while the fields stay compatible.
     */
    private static final long serialVersionUID = 5375270654777870840L;
    private int    id;
    private int    teacherPic;    // 头像图片资源ID
    private int    classId;       // 0 VIP辅导，1 公开课，2 线下课
    private int    subjectId;     // 科目ID
    private String classMode;     // 授课方式
    private String teacherName;   // 姓名
    private String teacherSchool; // 学校
    private String content;       // 介绍
    private long   classDate;     // 上课日期
    private long   classTime;     // 上课时间

    /**
     * id has a setter but no getter here, so it can be stored but not read back through this
     * class.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getTeacherPic() {
        return teacherPic;
    }

    public void setTeacherPic(int teacherPic) {
        this.teacherPic = teacherPic;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getClassMode() {
        return classMode;
    }

    public void setClassMode(String classMode) {
        this.classMode = classMode;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherSchool() {
        return teacherSchool;
    }

    public void setTeacherSchool(String teacherSchool) {
        this.teacherSchool = teacherSchool;
    }

    /**
     * content is also write-only in this class.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public long getClassDate() {
        return classDate;
    }

    /**
     * Takes a boxed Long, as DateTools.getTime(String) returns, and unboxes it into the primitive
     * field, so a null argument, which getTime gives for unparseable text, throws
     * NullPointerException here.
     */
    public void setClassDate(Long classDate) {
        this.classDate = classDate;
    }

    public long getClassTime() {
        return classTime;
    }

    /**
     * Unlike setClassDate this takes a primitive long, so no unboxing happens.
     */
    public void setClassTime(long classTime) {
        this.classTime = classTime;
    }
}
