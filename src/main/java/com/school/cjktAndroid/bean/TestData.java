/*
 * Supplies fixed sample data held in static lists that a static initializer fills once, when the
 * class loads: nine school subjects, three exam subjects, two chapters and two knowledge points.
 * Each entry is a SubjectBean whose id matches its order, with selected set to 1. The getters hand
 * back those same shared lists, so a change made through one caller is seen by every other.
 * getQuestionList returns a new empty list on each call, and getTeacherList builds four new
 * teacher entries on each call, stamping their class date and time from DateTools at that moment.
 */
package com.school.cjktAndroid.bean;

import com.school.cjktAndroid.activity.R;
import com.school.cjktAndroid.util.DateTools;

import java.util.ArrayList;
import java.util.List;

public class TestData {
    /**
     * Never assigned here, so getTestData returns null unless other code sets it.
     */
    public static TestData testData;
    public static SubjectBean subject;       //科目
    /**
     * Created at its declaration, which runs before the static block because static initializers
     * execute in textual order; the block then fills it.
     */
    public static List<SubjectBean> subjectList1=new ArrayList<SubjectBean>();   //科目表
    public static List<SubjectBean> subjectList;

    public static List<SubjectBean> sectionsList;   //章列表
    public static List<SubjectBean> knowsList;      //知识点

    static {
        subjectList1.add(new SubjectBean(0,"语文",0,1));
        subjectList1.add(new SubjectBean(1,"数学",1,1));
        subjectList1.add(new SubjectBean(2,"英语",2,1));
        subjectList1.add(new SubjectBean(3,"化学",3,1));
        subjectList1.add(new SubjectBean(4,"物理",4,1));
        subjectList1.add(new SubjectBean(5,"生物",5,1));
        subjectList1.add(new SubjectBean(6,"政治",6,1));
        subjectList1.add(new SubjectBean(7,"历史",7,1));
        subjectList1.add(new SubjectBean(8,"地理",8,1));


        subjectList = new ArrayList<SubjectBean>();
        subjectList.add(new SubjectBean(0,"中考化学",0,1));
        subjectList.add(new SubjectBean(1,"中考物理",1,1));
        subjectList.add(new SubjectBean(2,"中考数学",2,1));

        sectionsList=new ArrayList<SubjectBean>();
        sectionsList.add(new SubjectBean(0,"质量守恒定律",0,1));
        sectionsList.add(new SubjectBean(1,"金属化学性质",1,1));

        knowsList = new ArrayList<SubjectBean>();
        knowsList.add(new SubjectBean(0,"实时",0,1));
        knowsList.add(new SubjectBean(1,"历史",1,1));
    }

    public static TestData getTestData() {
        return testData;
    }

    public static List<SubjectBean> getSubjectList1() {
        return subjectList1;
    }

    public static List<SubjectBean> getSubjectList() {
        return subjectList;
    }

    public static List<SubjectBean> getSectionsList() {
        return sectionsList;
    }

    public static List<SubjectBean> getKnowsList() {
        return knowsList;
    }

    public static ArrayList<QuestionBean> getQuestionList(){
        ArrayList<QuestionBean> questionList = new ArrayList<QuestionBean>();

        return questionList;
    }

    public static ArrayList<TeacherBean> getTeacherList(){
        ArrayList<TeacherBean> teacherList= new ArrayList<TeacherBean>();
        // Each index from 0 to 3 matches exactly one of the if blocks below, and i also becomes
        // the teacher's id.
        for(int i=0;i<4;i++){
            TeacherBean teacher= new TeacherBean();
            teacher.setId(i);
            // All four entries share the same avatar drawable.
            teacher.setTeacherPic(R.drawable.touxiang);
            if(i==0){
                // classId and classMode go together: 0 with "VIP辅导" (VIP tutoring), 1 with "公开课"
                // (open class), 2 with "线下课" (offline class).
                teacher.setClassId(0);
                teacher.setSubjectId(1);
                teacher.setClassMode("VIP辅导");
                teacher.setTeacherName("刘老师");
                teacher.setTeacherSchool("华师一附中数学名师");
                teacher.setContent("刘老师是一名优秀的老师。");
                // Date and time are read from the current clock on each call, so two calls can
                // produce different values.
                teacher.setClassDate(DateTools.getTime(DateTools.getCurrentDateTime()));
                teacher.setClassTime(DateTools.getTime());
            }
            if(i==1){
                teacher.setClassId(1);//公开课
                teacher.setClassMode("公开课");
                teacher.setSubjectId(4);
                teacher.setTeacherName("王老师");
                teacher.setTeacherSchool("武汉二中物理名师");
                teacher.setContent("王老师是一名优秀的老师。");
                teacher.setClassDate(DateTools.getTime(DateTools.getCurrentDateTime()));
                teacher.setClassTime(DateTools.getTime());
            }
            if(i==2){
                teacher.setClassId(2);//线下课
                teacher.setClassMode("线下课");
                teacher.setSubjectId(5);
                teacher.setTeacherName("张老师");
                teacher.setTeacherSchool("华师一附中化学名师");
                teacher.setContent("张老师是一名优秀的老师。");
                teacher.setClassDate(DateTools.getTime(DateTools.getCurrentDateTime()));
                teacher.setClassTime(DateTools.getTime());
            }
            if(i==3){
                teacher.setClassId(0);
                teacher.setSubjectId(1);
                teacher.setClassMode("VIP辅导");
                teacher.setTeacherName("李老师");
                teacher.setTeacherSchool("武汉二中数学名师");
                teacher.setContent("李老师是一名优秀的老师。");
                teacher.setClassDate(DateTools.getTime(DateTools.getCurrentDateTime()));
                teacher.setClassTime(DateTools.getTime());
            }

            teacherList.add(teacher);
        }

        return teacherList;
    }
}
