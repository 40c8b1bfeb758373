/*
 * Request body with two string lists, likes and dislikes.
 */
package com.belrator.android.network.request;

import java.util.ArrayList;
import java.util.List;

public class LoveLeaveRequest {

    private List<String> likes;
    private List<String> dislikes;

    public LoveLeaveRequest(List<String> likes, List<String> dislikes) {
        this.likes = likes;
        this.dislikes = dislikes;
    }

    /**
     * Uygulama için gerekli alanları boş olarak set eder
     */
    public LoveLeaveRequest(){
        // Sets both lists to empty ones, so the body carries empty lists rather than null.
        this.likes = new ArrayList<>();
        this.dislikes = new ArrayList<>();
    }
}
