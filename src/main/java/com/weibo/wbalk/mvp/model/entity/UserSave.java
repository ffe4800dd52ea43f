/*
 * Holds a set of editable profile values as private fields, each with a getter and setter that
 * store and return the value unchanged, null included. It is not Serializable, and every setter
 * returns void. Compared with UserInfo, post_id and company_type are plain strings here rather
 * than JobList.JobEntity objects, and position_id exists only here.
 */
package com.weibo.wbalk.mvp.model.entity;

public class UserSave {

    private String name;
    private String email;
    /**
     * industry, working_id and working_years use the same CommonData type as UserInfo, so one
     * object can be set on both classes without conversion.
     */
    private CommonData industry;
    private String company;
    private CommonData working_id;
    private CommonData working_years;
    private String related_industry;
    private String post_id;
    private String company_type;
    private String position_id;

    /**
     * All fields start as null until their setters run.
     */
    private String user_avatar;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public CommonData getIndustry() {
        return industry;
    }

    public void setIndustry(CommonData industry) {
        this.industry = industry;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public CommonData getWorking_id() {
        return working_id;
    }

    public void setWorking_id(CommonData working_id) {
        this.working_id = working_id;
    }

    public CommonData getWorking_years() {
        return working_years;
    }

    public void setWorking_years(CommonData working_years) {
        this.working_years = working_years;
    }

    public String getRelated_industry() {
        return related_industry;
    }

    public void setRelated_industry(String related_industry) {
        this.related_industry = related_industry;
    }

    public String getPost_id() {
        return post_id;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public String getCompany_type() {
        return company_type;
    }

    public void setCompany_type(String company_type) {
        this.company_type = company_type;
    }

    public String getPosition_id() {
        return position_id;
    }

    public void setPosition_id(String position_id) {
        this.position_id = position_id;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }
}
