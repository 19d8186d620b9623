/*
 * Serializable item that pairs a subject id and title with a display order and a selected flag.
 * The fields are public and can also be reached through the getters and setters.
 */
package com.school.cjktAndroid.bean;

import java.io.Serializable;

public class SubjectBean implements Serializable {
    private static final long serialVersionUID = -6465237897027410019L;
    public Integer subjectId;// 科目ID
    public String subject;// 科目
    public Integer orderId;// 显示的顺序
    public Integer selected;// 某个科目是否选中

    public SubjectBean() {
        super();
    }

    public SubjectBean(int subjectId, String subject, int orderId, int selected) {
        super();
        this.subjectId = subjectId;
        this.subject = subject;
        this.orderId = orderId;
        this.selected = selected;
    }

    /**
     * Unboxes the Integer field, so this throws NullPointerException on a bean made by the
     * no-argument constructor before setSubjectId is called; getOrderId and getSelected behave the
     * same way.
     */
    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public Integer getSelected() {
        return selected.intValue();
    }

    /**
     * Throws NullPointerException on a null argument, because intValue is called before the value
     * is stored.
     */
    public void setSelected(Integer selected) {
        this.selected = selected.intValue();
    }

    @Override
    public String toString() {
        return "ChannelItem [id=" + subjectId + ", subject=" + subject
                + ", selected=" + selected + "]";
    }

}
