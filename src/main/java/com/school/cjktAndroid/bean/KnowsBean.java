/*
 * Serializable holder for one knowledge point: its id, its text and the ids of the chapter and
 * subject it belongs to, all read and written through plain getters and setters.
 */
package com.school.cjktAndroid.bean;

import java.io.Serializable;

public class KnowsBean implements Serializable {
    /**
     * A fixed id keeps instances serialized by one build loadable by another while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = -1602302470568435728L;
    private Integer knowsId;        //知识点ID
    private String  knows;          // 知识点
    private Integer knowsSectionId; //知识点所属章ID
    private Integer knowsSubjectId; //知识点所属科目ID

    public Integer getKnowsId() {
        return knowsId;
    }

    public void setKnowsId(Integer knowsId) {
        this.knowsId = knowsId;
    }

    public String getKnows() {
        return knows;
    }

    public void setKnows(String knows) {
        this.knows = knows;
    }

    public Integer getKnowsSectionId() {
        return knowsSectionId;
    }

    public void setKnowsSectionId(Integer knowsSectionId) {
        this.knowsSectionId = knowsSectionId;
    }

    public Integer getKnowsSubjectId() {
        return knowsSubjectId;
    }

    public void setKnowsSubjectId(Integer knowsSubjectId) {
        this.knowsSubjectId = knowsSubjectId;
    }
}
