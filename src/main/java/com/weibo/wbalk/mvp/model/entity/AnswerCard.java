/*
 * Carries an answer card: the exam id, a question_paper value, the seconds left, and one Question
 * per cell. The card and each question are plain holders, and most fields have setters, so a card
 * can be filled from a reply or built on the device.
 */
package com.weibo.wbalk.mvp.model.entity;

import java.util.List;

/**
 * 答题卡: the questions of one exam session by sequence, with the time left in seconds.
 */
public class AnswerCard {

    private int exam_id;
    private int question_paper;
    /**
     * second has a getter only; unlike the other card fields it cannot be changed through this
     * class.
     */
    private int second;
    private List<Question> questions;

    public int getExam_id() {
        return exam_id;
    }

    public void setExam_id(int exam_id) {
        this.exam_id = exam_id;
    }

    public int getQuestion_paper() {
        return question_paper;
    }

    public void setQuestion_paper(int question_paper) {
        this.question_paper = question_paper;
    }

    public int getSecond() {
        return second;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    public void setQuestions(List<Question> questions) {
        this.questions = questions;
    }

    /**
     * One card cell. answer is the user's answer ("" or null while unanswered); examType is set
     * only on cards built locally.
     */
    public static class Question {
        private int id;
        /**
         * sequence is the cell's position on the card, kept apart from the question id.
         */
        private int sequence;
        private String answer;
        /**
         * A primitive, so it reads false until set, including for questions not yet answered.
         */
        private boolean correct;
        private String examType;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSequence() {
            return sequence;
        }

        public void setSequence(int sequence) {
            this.sequence = sequence;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public boolean isCorrect() {
            return correct;
        }

        public void setCorrect(boolean correct) {
            this.correct = correct;
        }

        public String getExamType() {
            return examType;
        }

        public void setExamType(String examType) {
            this.examType = examType;
        }
    }
}
