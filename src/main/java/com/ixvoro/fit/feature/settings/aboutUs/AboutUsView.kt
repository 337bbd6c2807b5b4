/*
 * Builds the About Us settings screen in Compose: a tinted logo with a version line, a row of
 * social and homepage shortcuts, a column of share and legal-document links, and a footer.
 * AboutUsView stacks these sections in one scrollable column. The sections that react to taps read
 * the current Context from LocalContext and pass it to helpers, or use it to start activities,
 * inside their click handlers. The two item composables take resource ids and a caller-built
 * Modifier, so each caller decides what a tap does.
 */
package com.ixvoro.fit.feature.settings.aboutUs

import android.content.Intent
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixvoro.fit.R
import com.ixvoro.fit.feature.webview.WebActivity
import com.ixvoro.fit.helper.SocialMediaHelper
import com.ixvoro.fit.helper.WebBrowserHelper
import com.ixvoro.fit.ui.theme.AppTheme
import com.ixvoro.fit.ui.theme.primaryText
import com.ixvoro.fit.ui.theme.secondaryText

@Composable
fun AboutUsView(){
    // verticalScroll lets the column scroll when the links and footer are taller than the screen;
    // the column stays centred horizontally.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        AboutUsHeader()
        Spacer(Modifier.size(16.dp))
        AboutUsSocialLinks()
        Spacer(Modifier.size(48.dp))
        AboutUsLinks()
        AboutUsFooter()
    }
}

@Composable
fun AboutUsHeader(){
    // The fixed size comes before the padding, so the 24dp top padding is taken from the 64dp
    // height and leaves 40dp for the banner.
    Image(
            painter = painterResource(R.drawable.img_logo_banner),
            contentDescription = null,
            modifier = Modifier
                .size(240.dp, 64.dp)
                .padding(
                    top = 24.dp
                ),
            colorFilter =  ColorFilter.tint(primaryText)
        )
    Text(
        stringResource(R.string.version, "1970"),
        modifier = Modifier.padding(top = 8.dp),
        fontSize = 14.sp,
        textAlign = TextAlign.Center,
        color = secondaryText
    )
}

@Composable
fun AboutUsSocialLinks(){
    // The context is captured during composition so the click lambdas below can use it later for
    // the helpers and string lookups.
    val context = LocalContext.current

    // SpaceEvenly spreads the three shortcuts across the full width with equal gaps around each
    // one.
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        AboutUsSocialLink(
            R.drawable.ic_facebook_filled,
            "Facebook",
            Modifier
                .clickable {
                    SocialMediaHelper.openFacebookPage(context)
                }
        )
        AboutUsSocialLink(
            R.drawable.ic_website,
            "Homepage",
            Modifier
                .clickable {
                    // The homepage address is read from string resources at click time and passed
                    // to the browser helper.
                    WebBrowserHelper.openWebsite(
                        context,
                        context.getString(R.string.url_homepage)
                    )
                }
        )
        AboutUsSocialLink(
            R.drawable.ic_instagram,
            "Instagram",
            Modifier
                    .clickable {
                        SocialMediaHelper.openInstagram(context)
                    }
        )
    }
}

/**
 * One shortcut item: an icon above a label. Only the icon receives the caller's modifier, so only
 * the icon reacts to taps, not the label.
 */
@Composable
fun AboutUsSocialLink(
    @DrawableRes iconResource: Int,
    text: String,
    modifier: Modifier
){
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A 64dp box with 20dp padding on every side leaves 64 − 2×20 = 24dp for the drawn icon,
        // and the whole 64dp box remains the tap area.
        Image(
            painter = painterResource(iconResource),
            contentDescription = null,
            modifier =  modifier.size(64.dp).padding(
                20.dp
            ),
            colorFilter =  ColorFilter.tint(primaryText)
        )
        Text(
            text = text,
            fontSize = 14.sp,
            color = secondaryText,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun AboutUsLinks(){
    val context = LocalContext.current

    // The 16dp start padding indents the icon column from the screen edge, while fillMaxWidth
    // keeps the rows left-aligned across the full width.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        AboutUsLink(
            R.drawable.ic_share,
            R.string.btn_share_app,
            Modifier
                .clickable {
                    // A plain-text send intent whose text is the share message with the store URL
                    // formatted into it. The system resolves which app handles it.
                    val sendIntent = Intent(Intent.ACTION_SEND)
                    sendIntent.type = "text/plain"
                    sendIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.txt_share_content, context.getString(R.string.url_app_store)))

                    context.startActivity(sendIntent)
                }
        )

        AboutUsLink(
            R.drawable.ic_agb,
            R.string.btn_agb,
            Modifier
                .clickable {
                    // The URL and title are both read from resources, and the same button label
                    // string is reused as the page title.
                    val url = context.getString(R.string.url_agb)
                    val title = context.getString(R.string.btn_agb)
                    val intent = WebActivity.getIntent(context, url, title, false)
                    context.startActivity(intent)
                }
        )

        AboutUsLink(
            R.drawable.ic_data_protection,
            R.string.btn_data_protection,
            Modifier
                .clickable {
                    val url = context.getString(R.string.url_data_protection)
                    val title = context.getString(R.string.btn_data_protection)
                    val intent = WebActivity.getIntent(context, url, title, false)

                    context.startActivity(intent)
                }
        )
    }
}

/**
 * One link row: an icon followed by a label. The caller's modifier is applied to both the icon and
 * the text, so tapping either one runs the same click action.
 */
@Composable
fun AboutUsLink(
    @DrawableRes iconResource: Int,
    @StringRes stringResource: Int,
    modifier: Modifier
){
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Same 64dp box with 20dp padding as the social icons, which gives a 24dp icon and
        // matching sizes on both sections.
        Image(
            painter = painterResource(iconResource),
            contentDescription = null,
            modifier = modifier.size(64.dp).padding(
                20.dp
            ),
            colorFilter =  ColorFilter.tint(primaryText)
        )
        // The label gets the caller's modifier without the size and padding, so its tap area is
        // only as large as the text itself.
        Text(
            text = stringResource(stringResource),
            color = secondaryText,
            fontSize = 16.sp,
            modifier = modifier
        )
    }
}

@Composable
fun AboutUsFooter(){
    // The 32dp top padding separates the footer from the last link, and the 8dp bottom padding
    // keeps it off the end of the scroll.
    Text(
        stringResource(R.string.txt_made_in),
        modifier = Modifier.padding(top = 32.dp, bottom = 8.dp),
        fontSize = 12.sp,
        color = secondaryText
    )
}

@Composable
@Preview
fun AboutUsPreview(){
    // AppTheme wraps the screen so the preview shows the themed version.
    AppTheme {
        AboutUsView()
    }
}
