/*
 * Detail record for one candidate: number, rank and votes as ints, plus description and photo
 * strings, with plain accessors and no checks. Like VoteBean.CandidateBean, it holds rank and
 * votes side by side without deriving one from the other, and it has no id field.
 */
package com.garvoto.homestead.home.vote.votedetails;

import java.io.Serializable;

/**
 * One candidate of a vote in detail.
 */
public class VoteDetailsBean implements Serializable {
    private int number;
    private int rank;
    private int votes;
    private String describe;
    private String photo;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getVotes() {
        return votes;
    }

    public void setVotes(int votes) {
        this.votes = votes;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
