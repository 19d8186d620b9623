/*
 * A Serializable holder of profile fields that is stored and read back from ACache as one object.
 */
package com.school.cjktAndroid.bean;

import java.io.Serializable;

/**
 * 个人资料，CompileActivity保存在ACache的"detailsTxt"下。
 */
public class DetailsBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps cached copies readable after recompiling while fields stay
     * compatible; an incompatible change makes ACache.getAsObject log the error and return null
     * for old entries.
     */
    private static final long serialVersionUID = 4680268584103075220L;
    private String name;    // 姓名
    private String sex;     // 性别
    private String school;  // 学校
    private String mailBox; // 邮箱
    private String phone;   // 联系电话

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getMailBox() {
        return mailBox;
    }

    public void setMailBox(String mailBox) {
        this.mailBox = mailBox;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
