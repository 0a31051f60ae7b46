/*
 * Plain holder pairing one question with its answer. FaqAdapter fills both fields through the
 * setters and reads them back as group and child text.
 */
package com.dorlelia.mytown.ui.setting;

public class Faq {

  public String getAnswer() {
    return this.answer;
  }

  public String getQuestion() {
    return this.question;
  }

  public void setAnswer(String answer) {
    this.answer = answer;
  }

  public void setQuestion(String question) {
    this.question = question;
  }

  public String toString() {
    return "FAQ(question="
        + getQuestion()
        + ", answer="
        + getAnswer()
        + ")";
  }

  String question;

  String answer;
}
