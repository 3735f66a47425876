/*
 * An in-app browser, started by the drawer's tickets entry and by partner rows. onCreate sets the
 * title, then loads the given address into a WebView that keeps navigation to itself.
 */
package at.telvivex.friseur.friseurapp.activities;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import at.telvivex.friseur.friseurapp.R;

/**
 * Shows the page of the "URL" extra under the title of the "TITLE" extra.
 */
public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        setTitle(getIntent().getStringExtra("TITLE"));
        WebView webView = findViewById(R.id.web_view);
        // Without a WebViewClient, a clicked link would go to an outside browser; with the default
        // client, links open inside this view.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("URL"));
    }
}
