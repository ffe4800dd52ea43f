/*
 * Holds one user's profile as mutable fields, each read and written through its own getter and
 * setter with no checks, so any value, null included, is stored as given. The class is
 * Serializable, and so is its nested Popup, so a whole UserInfo can be written out and read back
 * as one object graph. Only setPost_id and setCompany_type return the instance for chaining; every
 * other setter returns void. Ints start at zero and object fields at null until set, except the
 * two tokens, which start as empty strings.
 */
package com.weibo.wbalk.mvp.model.entity;

import java.io.Serializable;

public class UserInfo implements Serializable {

    /**
     * Fixes the serialized form's version, so instances written earlier still read back after
     * compatible field changes; changing this number makes previously stored instances fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -4211449776975163975L;

    /**
     * Fields are package-private, so classes in this package can read or write them without going
     * through the accessors.
     */
    int id;
    String uid;
    int from_id;
    int industry_id;
    int verify;
    String head_url;
    String user_avatar;
    String name;
    String role;
    String type;
    String level;
    /**
     * CommonData and JobList.JobEntity references are serialized along with this object, so a
     * non-null value whose class is not Serializable makes writing a UserInfo throw
     * NotSerializableException.
     */
    CommonData industry;
    String company;
    CommonData working_id;
    CommonData working_years;
    String kfsex;
    String wxname;
    String wbname;
    String wxid;
    String wbid;
    int is_agent_admin;
    int agent_id;
    int load_ebs;
    int identity;
    int download_nums;
    int favorite_nums;
    int praise_nums;
    int gold;
    int ecash;
    String phone;
    String email;
    /**
     * Unlike UserSave, which keeps post_id and company_type as strings, these two hold
     * JobList.JobEntity objects.
     */
    JobList.JobEntity post_id;
    JobList.JobEntity company_type;
    int ispop;
    String related_industry;
    /**
     * Null until setPopup runs, so callers must check getPopup before reading its flags.
     */
    Popup popup;
    int related_industry_recomm;
    /**
     * The two tokens start as empty strings rather than null, so their getters return an empty
     * string until a setter runs; a setter given null still stores null.
     */
    String userToken = "";
    String guestToken = "";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getFrom_id() {
        return from_id;
    }

    public void setFrom_id(int from_id) {
        this.from_id = from_id;
    }

    public int getIndustry_id() {
        return industry_id;
    }

    public void setIndustry_id(int industry_id) {
        this.industry_id = industry_id;
    }

    public int getVerify() {
        return verify;
    }

    public void setVerify(int verify) {
        this.verify = verify;
    }

    public String getHead_url() {
        return head_url;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    /**
     * Returns uname, which is declared further down next to Popup; Java lets a method use a field
     * declared later in the class.
     */
    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getAgent_id() {
        return agent_id;
    }

    public void setAgent_id(int agent_id) {
        this.agent_id = agent_id;
    }

    public int getIs_agent_admin() {
        return is_agent_admin;
    }

    public void setIs_agent_admin(int is_agent_admin) {
        this.is_agent_admin = is_agent_admin;
    }

    public int getLoad_ebs() {
        return load_ebs;
    }

    public void setLoad_ebs(int load_ebs) {
        this.load_ebs = load_ebs;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public int getEcash() {
        return ecash;
    }

    public void setEcash(int ecash) {
        this.ecash = ecash;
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

    public String getKfsex() {
        return kfsex;
    }

    public void setKfsex(String kfsex) {
        this.kfsex = kfsex;
    }

    public String getWxname() {
        return wxname;
    }

    public void setWxname(String wxname) {
        this.wxname = wxname;
    }

    public String getWbname() {
        return wbname;
    }

    public void setWbname(String wbname) {
        this.wbname = wbname;
    }

    public String getWxid() {
        return wxid;
    }

    public void setWxid(String wxid) {
        this.wxid = wxid;
    }

    public String getWbid() {
        return wbid;
    }

    public void setWbid(String wbid) {
        this.wbid = wbid;
    }

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public int getDownload_nums() {
        return download_nums;
    }

    public void setDownload_nums(int download_nums) {
        this.download_nums = download_nums;
    }

    public int getFavorite_nums() {
        return favorite_nums;
    }

    public void setFavorite_nums(int favorite_nums) {
        this.favorite_nums = favorite_nums;
    }

    public int getPraise_nums() {
        return praise_nums;
    }

    public void setPraise_nums(int praise_nums) {
        this.praise_nums = praise_nums;
    }

    public int getIspop() {
        return ispop;
    }

    public void setIspop(int ispop) {
        this.ispop = ispop;
    }

    public String getRelated_industry() {
        return related_industry;
    }

    public void setRelated_industry(String related_industry) {
        this.related_industry = related_industry;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getGuestToken() {
        return guestToken;
    }

    public void setGuestToken(String guestToken) {
        this.guestToken = guestToken;
    }

    public JobList.JobEntity getPost_id() {
        return post_id;
    }

    /**
     * Returns this so calls can chain, for example info.setPost_id(a).setCompany_type(b).
     */
    public UserInfo setPost_id(JobList.JobEntity post_id) {
        this.post_id = post_id;
        return this;
    }

    public JobList.JobEntity getCompany_type() {
        return company_type;
    }

    /**
     * Chains like setPost_id and stores the reference it is given, as that method does.
     */
    public UserInfo setCompany_type(JobList.JobEntity company_type) {
        this.company_type = company_type;
        return this;
    }

    public Popup getPopup() {
        return popup;
    }

    public void setPopup(Popup popup) {
        this.popup = popup;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public int getRelated_industry_recomm() {
        return related_industry_recomm;
    }

    public void setRelated_industry_recomm(int related_industry_recomm) {
        this.related_industry_recomm = related_industry_recomm;
    }

    String uname;

    /**
     * A non-static inner class, so each Popup holds a hidden reference to the UserInfo that
     * created it; code outside needs an existing instance, as in info.new Popup(), and serializing
     * a Popup also writes that enclosing UserInfo.
     */
    public class Popup implements Serializable {
        /**
         * Both flags are primitive booleans, so they read as false until set.
         */
        private boolean index_related_info;

        public boolean isIndex_related_info() {
            return index_related_info;
        }

        public void setIndex_related_info(boolean index_related_info) {
            this.index_related_info = index_related_info;
        }

        public boolean isLogin_get_gold_daily() {
            return login_get_gold_daily;
        }

        public void setLogin_get_gold_daily(boolean login_get_gold_daily) {
            this.login_get_gold_daily = login_get_gold_daily;
        }

        /**
         * Declared after its accessors, which Java allows anywhere in a class body.
         */
        private boolean login_get_gold_daily;
    }
}
