/*
 * Pairs a section's id and name with the id of its subject; the Integer fields stay null until
 * set, where int fields would default to 0.
 */
package com.school.cjktAndroid.bean;

import java.io.Serializable;

/**
 * Serializable section (章) record; ids are boxed Integers like KnowsBean's.
 */
public class SectionsBean implements Serializable {
    /**
     * A fixed version id keeps serialized copies readable while the fields stay compatible.
     */
    private static final long serialVersionUID = 8742514861359412280L;
    private Integer sectionId;         // 章ID
    private String  section;           // 章名
    private Integer sectionsSubjectId; // 所属科目ID

    public Integer getSectionId() {
        return sectionId;
    }

    public void setSectionId(Integer sectionId) {
        this.sectionId = sectionId;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public Integer getSectionsSubjectId() {
        return sectionsSubjectId;
    }

    public void setSectionsSubjectId(Integer sectionsSubjectId) {
        this.sectionsSubjectId = sectionsSubjectId;
    }
}
