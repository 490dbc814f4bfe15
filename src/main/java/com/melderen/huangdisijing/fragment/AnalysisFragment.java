/*
 * Shows an HTML analysis string passed in as a fragment argument. newInstance stores the string in
 * the arguments Bundle, onCreate reads it back into detail, and onCreateView strips the anchor
 * tags with Jsoup before rendering the rest as styled text.
 */
package com.melderen.huangdisijing.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melderen.huangdisijing.R;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * @类功能 解析界面
 */
public class AnalysisFragment extends Fragment
{
    private String detail;
    
    
    
    public static Fragment newInstance(String detail)
    {
        Fragment f = new AnalysisFragment();
        Bundle b = new Bundle();
        b.putString("detail", detail);
        f.setArguments(b);
        return f;
    }



    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Reading from the arguments rather than setting a field in newInstance lets the value
        // survive the framework recreating the fragment.
        detail = getArguments().getString("detail");
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_poem_analysis, container, false);
        TextView analysisText = (TextView) v.findViewById(R.id.analysisText);
        
        Document doc = Jsoup.parse(detail);
        Elements elements = doc.select("a");
        
        for (Element e : elements)
        {
            // With these four attributes gone, an anchor serializes as a bare <a>, so the string
            // replacements below can match it.
            e.removeAttr("href");
            e.removeAttr("target");
            e.removeAttr("style");
            e.removeAttr("title");
        }
        
        detail = doc.html();
        
        // Dropping the anchor tags keeps their link text but shows it as plain text.
        detail = detail.replace("</a>", "");
        detail = detail.replace("<a>", "");
        detail = detail.replace("<a >", "");
        
        analysisText.setText(Html.fromHtml(detail));
        
        return v;
    }
    
}
