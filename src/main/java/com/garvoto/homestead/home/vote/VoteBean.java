/*
 * Holds one vote's banners, candidates, end time and three counters, with plain accessors and no
 * checks. Both lists are null until set, and the counters read 0.
 */
package com.garvoto.homestead.home.vote;

import java.io.Serializable;
import java.util.List;

/**
 * A vote with its banners, candidates, end time (seconds) and counts.
 */
public class VoteBean implements Serializable {
    private List<BannersBean> banners;
    private List<CandidateBean> candidate;
    /**
     * Stored in seconds, per the class comment, while System.currentTimeMillis() counts
     * milliseconds, so a comparison needs end_time * 1000; for example, 90 seconds becomes 90000
     * ms. Because the field is a long, that product is computed in long arithmetic and does not
     * overflow the way an int product would for current epoch values.
     */
    private long end_time;
    private int participate;
    private int voted_num;
    /**
     * Nothing here checks voted_num against vote_limit. Both are plain ints and read 0 when unset.
     */
    private int vote_limit;

    public List<BannersBean> getBanners() {
        return banners;
    }

    public void setBanners(List<BannersBean> banners) {
        this.banners = banners;
    }

    public List<CandidateBean> getCandidate() {
        return candidate;
    }

    public void setCandidate(List<CandidateBean> candidate) {
        this.candidate = candidate;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public int getParticipate() {
        return participate;
    }

    public void setParticipate(int participate) {
        this.participate = participate;
    }

    public int getVoted_num() {
        return voted_num;
    }

    public void setVoted_num(int voted_num) {
        this.voted_num = voted_num;
    }

    public int getVote_limit() {
        return vote_limit;
    }

    public void setVote_limit(int vote_limit) {
        this.vote_limit = vote_limit;
    }

    /**
     * Wrapper for one banner image string. The vote keeps a list of these, which may be null or
     * empty.
     */
    public static class BannersBean implements Serializable {
        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

    /**
     * number, rank and votes are separate ints. This class never recomputes rank from votes, so
     * each holds whatever value it was set to.
     */
    public static class CandidateBean implements Serializable {
        private int id;
        private String photo;
        private int number;
        private String name;
        private int votes;
        private int rank;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getVotes() {
            return votes;
        }

        public void setVotes(int votes) {
            this.votes = votes;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }
    }
}
