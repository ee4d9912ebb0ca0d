/*
 * Retry action for TemplateLoader's error layout. It hides the error layout, shows the list again,
 * and calls refresh, which either fetches again or shows the network error.
 */
package app.templates;

import android.view.View;

import app.logo.ui.cache.CacheOfData;

public class RetryClickListener implements View.OnClickListener {
    public final TemplateLoader templateLoader;

    public RetryClickListener(TemplateLoader templateLoader) {
        this.templateLoader = templateLoader;
    }
    @Override
    public void onClick(View v) {
        new CacheOfData(templateLoader.context);
        templateLoader.errorLayout.setVisibility(View.GONE);
        templateLoader.recyclerView.setVisibility(View.VISIBLE);
        templateLoader.refresh();
    }
}
