/*
 * Holds the option lists for a job profile: company types, posts and working-years ranges, each as
 * a list of the shared JobEntity id and name pair. Field names follow the snake_case keys of the
 * sample above, and the setters return this for chaining. JobEntity also carries an icon and a
 * selected flag that the sample data lacks, so selection state can be kept on the same objects the
 * lists hold. Both classes are Serializable, so a JobList can be passed along as one object.
 */
package com.weibo.wbalk.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class JobList implements Serializable {

    /**
     * company_type_list : [{"id":1,"name":"广告主(品牌方)"},{"id":2,"name":"代理公司"},{"id":3,"name":"媒介公司"},{"id":4,"name":"媒体(媒体方)"}]
     * post_list : [{"id":"110101","name":"董事\/股东"},{"id":"110102","name":"总裁"},{"id":"110103","name":"副总裁"},{"id":"110104","name":"总经理"},{"id":"110105","name":"副总经理"},{"id":"210101","name":"总监"},{"id":"210102","name":"副总监"},{"id":"210103","name":"创意总监"},{"id":"210104","name":"专案总监"},{"id":"210105","name":"客户总监"},{"id":"310101","name":"高级经理"},{"id":"310102","name":"中级经理"},{"id":"310103","name":"经理"},{"id":"310201","name":"高级主管"},{"id":"320102","name":"中级主管"},{"id":"320103","name":"主管"},{"id":"330101","name":"项目执行"},{"id":"330102","name":"美工"},{"id":"330103","name":"推广专员"},{"id":"330104","name":"计划（媒介）专员"},{"id":"330105","name":"销售\/渠道专员"},{"id":"330106","name":"行政\/人事"},{"id":"330107","name":"计划（市场、销售）"},{"id":"330108","name":"创意（文案、设计）"},{"id":"330109","name":"案头（文案策划、客户、售前）"},{"id":"330110","name":"销售代表"},{"id":"330111","name":"SP专员\/SP经理"},{"id":"330112","name":"AE\/BD\/客服"},{"id":"330113","name":"策划\/媒介"},{"id":"330114","name":"AD创意"},{"id":"330115","name":"创意美工\/视觉"},{"id":"330116","name":"主编\/总编助理"},{"id":"330117","name":"执行\/编辑"},{"id":"330118","name":"审校\/主编\/文字"},{"id":"330119","name":"记者\/采访"},{"id":"330120","name":"摄影\/摄像\/后期剪辑"},{"id":"330201","name":"文案策划"},{"id":"330202","name":"美术设计"},{"id":"330203","name":"技术文员"},{"id":"330204","name":"电脑管理"},{"id":"330205","name":"电话销售"},{"id":"330206","name":"IT运维管理"},{"id":"330207","name":"IT开发"},{"id":"330208","name":"IT客服"},{"id":"330209","name":"网络营销"},{"id":"330210","name":"文字编辑"},{"id":"330211","name":"执行"},{"id":"330212","name":"编辑"},{"id":"330213","name":"记者\/采访"},{"id":"330214","name":"职能专员"},{"id":"330215","name":"行政助理"},{"id":"110201","name":"首席"},{"id":"110202","name":"总监"},{"id":"210201","name":"高级"},{"id":"220202","name":"经理"},{"id":"310201","name":"高级主管"},{"id":"320102","name":"主管"},{"id":"320203","name":"普通"},{"id":"110701","name":"院校首席"},{"id":"110702","name":"讲师主任"},{"id":"210701","name":"高级讲师"},{"id":"210702","name":"讲师"},{"id":"310701","name":"助教"}]
     * working_id : [{"id":1,"name":"1年以内"},{"id":2,"name":"1-3年"},{"id":3,"name":"3-5年"},{"id":4,"name":"5-9年"},{"id":5,"name":"10年以上"}]
     */

    List<JobEntity> working_years;
    /**
     * working_years and working_id share one element type; only working_id has a sample, with ids
     * 1 to 5 named from under one year up to over ten years.
     */
    List<JobEntity> working_id;
    /**
     * In the sample, post ids are six-digit strings and some repeat, for example 320102 appears as
     * both 中级主管 and 主管, so an id alone may not pick out a single label.
     */
    List<JobEntity> post_list;
    List<JobEntity> company_type_list;

    public List<JobEntity> getWorking_years() {
        return working_years;
    }

    public JobList setWorking_years(List<JobEntity> working_years) {
        this.working_years = working_years;
        return this;
    }

    public List<JobEntity> getWorking_id() {
        return working_id;
    }

    public JobList setWorking_id(List<JobEntity> working_id) {
        this.working_id = working_id;
        return this;
    }

    public List<JobEntity> getPost_list() {
        return post_list;
    }

    public JobList setPost_list(List<JobEntity> post_list) {
        this.post_list = post_list;
        return this;
    }

    public List<JobEntity> getCompany_type_list() {
        return company_type_list;
    }

    public JobList setCompany_type_list(List<JobEntity> company_type_list) {
        this.company_type_list = company_type_list;
        return this;
    }

    /**
     * Static nested, so it can be built without a JobList, and the same type fills all four lists.
     * id is a String even where the sample gives numbers, as for company types 1 to 4.
     */
    public static class JobEntity implements Serializable {
        /**
         * id : 1
         * name : 1年以内
         */

        String id;
        String name;
        String icon;

        /**
         * Not in the sample data; starts false and changes only through setSelected, which returns
         * this.
         */
        boolean selected;

        public String getId() {
            return id;
        }

        public JobEntity setId(String id) {
            this.id = id;
            return this;
        }

        public String getName() {
            return name;
        }

        public JobEntity setName(String name) {
            this.name = name;
            return this;
        }

        public String getIcon() {
            return icon;
        }

        public JobEntity setIcon(String icon) {
            this.icon = icon;
            return this;
        }

        public boolean isSelected() {
            return selected;
        }

        public JobEntity setSelected(boolean selected) {
            this.selected = selected;
            return this;
        }
    }
}
