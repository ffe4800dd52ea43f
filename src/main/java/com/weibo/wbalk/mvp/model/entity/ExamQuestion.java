package com.weibo.wbalk.mvp.model.entity;

import java.util.List;

/**
 * One exam question. type: 1 single, 2 true/false, 3 multiple choice. right_answer and answer
 * hold option values joined by commas, e.g. "1,3".
 */
public class ExamQuestion {

    private int id;
    private int sequence;
    private int type;
    private String question;
    private String image;
    private int question_score;
    private String answer;
    private String right_answer;
    private List<Option> options;

    public int getId() {
        return id;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getType() {
        return type;
    }

    public String getQuestion() {
        return question;
    }

    public String getImage() {
        return image;
    }

    public int getQuestion_score() {
        return question_score;
    }

    public String getAnswer() {
        return answer;
    }

    public String getRight_answer() {
        return right_answer;
    }

    public List<Option> getOptions() {
        return options;
    }

    /**
     * An option; type is the client's marking (1 right answer not chosen, 2 chosen right,
     * 3 chosen wrong).
     */
    public static class Option {
        private int value;
        private String descript;
        private String image;
        private int type;

        public int getValue() {
            return value;
        }

        public String getDescript() {
            return descript;
        }

        public String getImage() {
            return image;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
