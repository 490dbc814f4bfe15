/*
 * Shows one poem handed over as a serialized PoemBean. PoemFragment fills the poem container with
 * the bean, and AnalysisFragment fills the analysis container with the bean's jiedu text. Both are
 * added only on a fresh start, because after recreation the fragment manager restores them itself.
 */
package com.melderen.huangdisijing;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.melderen.huangdisijing.bean.PoemBean;
import com.melderen.huangdisijing.fragment.AnalysisFragment;
import com.melderen.huangdisijing.fragment.PoemFragment;

/**
 * One poem from the "bean" extra: its text above its analysis, in one scrolling column.
 */
public class DetailActivity extends FragmentActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        if (savedInstanceState == null)
        {
            // The extra is required: without it bean is null and bean.getJiedu() throws.
            PoemBean bean = (PoemBean) getIntent().getSerializableExtra("bean");
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.poemContainer, PoemFragment.newInstance(bean))
                    .add(R.id.analysisContainer, AnalysisFragment.newInstance(bean.getJiedu()))
                    .commit();
        }
    }
}
