/*
 * Serializable record for one question and its presentation data, kept as plain fields with a
 * getter and a setter for each. Nothing is validated or derived when a value is stored. Every
 * field is a boxed Integer or a String, so an unset field reads back as null, and a caller that
 * unboxes a numeric getter into an int gets a NullPointerException for any field that was never
 * set.
 */
package com.school.cjktAndroid.bean;

import java.io.Serializable;

public class QuestionBean implements Serializable {
    /**
     * The id is fixed, so an added field leaves older serialized copies loadable, with the new
     * field read back as null.
     */
    private static final long serialVersionUID = 6643252726318985627L;
    private Integer questionid;
    private Integer questiontype;
    private String question;
    private Integer questionuserid;
    private String questionusername;
    private String questionselect;
    private Integer questionselectnumber;
    private String questionanswer;
    private String questiondescribe;
    private String questiondescribe2;
    private String questiondescribe3;
    private Integer questionknowsid;
    /**
     * A boxed 32-bit Integer, so whatever count is stored here can reach at most 2147483647.
     */
    private Integer questioncreatetime;
    private Integer questionstatus;
    private String questionhtml;
    private Integer questionparent;
    private Integer questionsequence;
    private Integer questionlevel;
    private String mediaUrl;

    public Integer getQuestionid() {
        return questionid;
    }

    public void setQuestionid(Integer questionid) {
        this.questionid = questionid;
    }

    public Integer getQuestiontype() {
        return questiontype;
    }

    public void setQuestiontype(Integer questiontype) {
        this.questiontype = questiontype;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public Integer getQuestionuserid() {
        return questionuserid;
    }

    public void setQuestionuserid(Integer questionuserid) {
        this.questionuserid = questionuserid;
    }

    public String getQuestionusername() {
        return questionusername;
    }

    public void setQuestionusername(String questionusername) {
        this.questionusername = questionusername;
    }

    public String getQuestionselect() {
        return questionselect;
    }

    public void setQuestionselect(String questionselect) {
        this.questionselect = questionselect;
    }

    public Integer getQuestionselectnumber() {
        return questionselectnumber;
    }

    public void setQuestionselectnumber(Integer questionselectnumber) {
        this.questionselectnumber = questionselectnumber;
    }

    public String getQuestionanswer() {
        return questionanswer;
    }

    public void setQuestionanswer(String questionanswer) {
        this.questionanswer = questionanswer;
    }

    public String getQuestiondescribe() {
        return "C:/Users/demo/Pictures/2.jpg";//内置图片
    }

    public void setQuestiondescribe(String questiondescribe) {
        this.questiondescribe = questiondescribe;
    }

    public Integer getQuestionknowsid() {
        return questionknowsid;
    }

    public void setQuestionknowsid(Integer questionknowsid) {
        this.questionknowsid = questionknowsid;
    }

    public Integer getQuestioncreatetime() {
        return questioncreatetime;
    }

    public void setQuestioncreatetime(Integer questioncreatetime) {
        this.questioncreatetime = questioncreatetime;
    }

    public Integer getQuestionstatus() {
        return questionstatus;
    }

    public void setQuestionstatus(Integer questionstatus) {
        this.questionstatus = questionstatus;
    }

    public String getQuestionhtml() {
        return questionhtml;
    }

    public void setQuestionhtml(String questionhtml) {
        this.questionhtml = questionhtml;
    }

    public Integer getQuestionparent() {
        return questionparent;
    }

    public void setQuestionparent(Integer questionparent) {
        this.questionparent = questionparent;
    }

    public Integer getQuestionsequence() {
        return questionsequence;
    }

    public void setQuestionsequence(Integer questionsequence) {
        this.questionsequence = questionsequence;
    }

    public Integer getQuestionlevel() {
        return questionlevel;
    }

    public void setQuestionlevel(Integer questionlevel) {
        this.questionlevel = questionlevel;
    }

    public String getQuestiondescribe2() {
        return questiondescribe2;
    }

    public void setQuestiondescribe2(String questiondescribe2) {
        this.questiondescribe2 = questiondescribe2;
    }

    public String getQuestiondescribe3() {
        return questiondescribe3;
    }

    public void setQuestiondescribe3(String questiondescribe3) {
        this.questiondescribe3 = questiondescribe3;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }
}
