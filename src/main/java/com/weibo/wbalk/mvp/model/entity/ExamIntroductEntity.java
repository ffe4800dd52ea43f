/*
 * Describes one exam: its id and name, prices, duration, attempt counts, question and score
 * numbers, text and image strings, status codes and a list of per-type Conf entries. Every value
 * is set and read through plain accessors, and nothing relates one field to another. For example,
 * rest_chance is not derived from chance and used_chance, and passing is not judged from
 * score_pass. Conf entries are inner objects tied to an enclosing exam.
 */
package com.weibo.wbalk.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class ExamIntroductEntity implements Serializable {

    /**
     * All fields are package-private, so same-package code can also change them without the
     * setters.
     */
    int id;
    String name;
    int price;
    int price_origin;
    int duration;
    int chance;
    int question_paper;
    int score_total;
    /**
     * score_total and score_pass are plain ints, with no check here that the pass mark fits within
     * the total.
     */
    int score_pass;
    String intro;
    String profit;
    String banner;
    String cert_image;
    String fail_image;
    int status;
    int used_chance;
    int rest_chance;
    /**
     * status and exam_status are separate ints, and nothing here maps their values to states.
     */
    int exam_status;
    List<Conf> conf;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getPrice_origin() {
        return price_origin;
    }

    public void setPrice_origin(int price_origin) {
        this.price_origin = price_origin;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getChance() {
        return chance;
    }

    public void setChance(int chance) {
        this.chance = chance;
    }

    public int getQuestion_paper() {
        return question_paper;
    }

    public void setQuestion_paper(int question_paper) {
        this.question_paper = question_paper;
    }

    public int getScore_total() {
        return score_total;
    }

    public void setScore_total(int score_total) {
        this.score_total = score_total;
    }

    public int getScore_pass() {
        return score_pass;
    }

    public void setScore_pass(int score_pass) {
        this.score_pass = score_pass;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getCert_image() {
        return cert_image;
    }

    public void setCert_image(String cert_image) {
        this.cert_image = cert_image;
    }

    public String getFail_image() {
        return fail_image;
    }

    public void setFail_image(String fail_image) {
        this.fail_image = fail_image;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUsed_chance() {
        return used_chance;
    }

    public void setUsed_chance(int used_chance) {
        this.used_chance = used_chance;
    }

    public int getRest_chance() {
        return rest_chance;
    }

    public void setRest_chance(int rest_chance) {
        this.rest_chance = rest_chance;
    }

    public int getExam_status() {
        return exam_status;
    }

    public void setExam_status(int exam_status) {
        this.exam_status = exam_status;
    }

    public List<Conf> getConf() {
        return conf;
    }

    public void setConf(List<Conf> conf) {
        this.conf = conf;
    }

    /**
     * Not static, so each Conf carries a hidden reference to its ExamIntroductEntity. Code that
     * builds one needs an instance, as in exam.new Conf(), and Java serialization of a Conf also
     * writes that enclosing exam.
     */
    public class Conf implements Serializable {

        int type;
        /**
         * Conf has its own question_paper and score, kept apart from the exam-level question_paper
         * and score_total; nothing sums or compares them.
         */
        int question_paper;
        int score;
        String example_image;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getQuestion_paper() {
            return question_paper;
        }

        public void setQuestion_paper(int question_paper) {
            this.question_paper = question_paper;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getExample_image() {
            return example_image;
        }

        public void setExample_image(String example_image) {
            this.example_image = example_image;
        }

        /**
         * Conf declares its own id below, so id here is Conf's field, not the enclosing exam's id,
         * which it hides.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        int id;
    }
}
