/*
 * On click, shows an alert dialog whose message includes the article's URL as a clickable link, so
 * the user can follow the redirect from inside the dialog.
 */
package app.guides.ui

import android.app.AlertDialog
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.View
import android.widget.TextView
import prisavel.net.mapsv3_java.R
import prisavel.net.mapsv3_java.poidatabase.WikivoyageArticleEn
import prisavel.net.mapsv3_java.ui.guides.ArticleDetailsFragment

class ArticleLinkClickListener(
    val fragment: ArticleDetailsFragment,
    val article: WikivoyageArticleEn
): View.OnClickListener {
    override fun onClick(view: View) {
        val str = "Click the link to redirect to " + fragment.getString(
            R.string.redirect_alert_description,
            article.url
        )

        val link = SpannableString(str)
        // Linkify turns URLs and other recognizable link patterns in the text into URL spans;
        // without this the message stays plain text.
        Linkify.addLinks(link, Linkify.ALL)

        val alertDialog = AlertDialog.Builder(fragment.activity)
            .setPositiveButton(android.R.string.ok, null)
            .setTitle(fragment.getString(R.string.redirect_alert_title))
            .setMessage(link)
            .create()

        alertDialog.show()

        // The dialog builds its message TextView during show(), so this lookup must come after
        // show(); the !! relies on the standard message view being present.
        val textView = alertDialog.findViewById<TextView>(android.R.id.message)!!
        // Without LinkMovementMethod the link spans are drawn, but tapping them does nothing.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
