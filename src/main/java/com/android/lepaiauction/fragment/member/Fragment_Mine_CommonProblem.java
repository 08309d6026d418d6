/*
 * Builds a Fragment_NewerGuideWeb whose arguments carry an empty "param1" and the question as HTML
 * in "param2".
 */
package com.android.lepaiauction.fragment.member;

import android.os.Bundle;

import com.android.lepaiauction.fragment.group.Fragment_NewerGuideWeb;

/**
 * 常见问题: one question's title over its HTML answer.
 */
public class Fragment_Mine_CommonProblem extends Fragment_NewerGuideWeb {

    public static Fragment_Mine_CommonProblem newInstance(String problem_title, String problem_content) {
        Fragment_Mine_CommonProblem fragment = new Fragment_Mine_CommonProblem();
        Bundle args = new Bundle();
        args.putString("param1", "");
        // Title "Q" and content "<p>A</p>" give "<h3>Q</h3><p>A</p>". A null content leaves param2
        // null, whatever the title.
        args.putString("param2", problem_content == null ? null : "<h3>" + problem_title + "</h3>" + problem_content);
        fragment.setArguments(args);
        return fragment;
    }
}
