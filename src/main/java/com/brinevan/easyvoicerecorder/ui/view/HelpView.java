/*
 * Fills a help page with one section of the raw help text: each question is a header that shows or
 * hides its answer. Links of the form "section:name#anchor" in an answer open that section.
 *
 * The raw text holds "[section]" lines, "? anchor | question" lines and, below each question, its
 * answer in simple HTML.
 */
package com.brinevan.easyvoicerecorder.ui.view;

import android.app.Activity;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.LayoutIds;
import unnamed.RawIds;
import unnamed.RawTextLoader;
import unnamed.StringUtils;
import unnamed.ViewIds;

/**
 * groups holds each question's view, in text order, for the later expand, collapse and anchor
 * calls; populate must run first or they act on nothing.
 */
public class HelpView {
    private final Activity activity;
    private final String section;
    private final LayoutInflater inflater;
    private final ScrollView scrollView;
    private final HelpSectionListener listener;
    private final List<View> groups = new ArrayList<View>();

    public HelpView(Activity activity, String section, LayoutInflater inflater, ScrollView scrollView, HelpSectionListener listener) {
        this.activity = activity;
        this.section = section;
        this.inflater = inflater;
        this.scrollView = scrollView;
        this.listener = listener;
    }

    /**
     * A single pass over the lines tracks three things: the current section name, the answer view
     * of the latest question, and the HTML gathered for that answer.
     */
    public void populate() {
        // The faq section gets its own container layout; every other section shares the same one.
        final ViewGroup container = (ViewGroup) inflater.inflate(section.equals("faq") ? LayoutIds.help_faq : LayoutIds.help_other,
                scrollView, false);
        String current = null;
        TextView answer = null;
        StringBuilder html = null;
        for (String line : RawTextLoader.readRaw(activity, RawIds.help).split("\n")) {
            // A section header only changes current. An answer still being gathered is not flushed
            // here, but lines from other sections are skipped until the next question or the end
            // of the text.
            if (line.startsWith("[") && line.trim().endsWith("]")) {
                current = line.trim().substring(1, line.trim().length() - 1);
            } else if (section.equals(current) && line.startsWith("?")) {
                // The previous question's answer is flushed before a new group starts; on the
                // first question answer is null and nothing happens.
                setAnswer(answer, html);
                // Splitting with a limit of 2 lets the question text itself contain '|': "? rec |
                // A | B" gives the tag "rec" and the header "A | B".
                final String[] parts = line.substring(1).split("\\|", 2);
                final View group = inflater.inflate(LayoutIds.help_group_item, container, false);
                // The trimmed anchor becomes the group's tag, which scrollToAnchor matches.
                group.setTag(parts[0].trim());
                ((TextView) group.findViewById(ViewIds.helpHeaderItem)).setText(parts[1].trim());
                final View body = group.findViewById(ViewIds.helpAnimationLayout);
                // Each answer starts collapsed; the header's click listener toggles only its own
                // body.
                body.setVisibility(View.GONE);
                group.findViewById(ViewIds.helpHeaderItem).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        body.setVisibility(body.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    }
                });
                answer = (TextView) group.findViewById(ViewIds.helpDescriptionItem);
                html = new StringBuilder();
                groups.add(group);
                container.addView(group);
            } else if (section.equals(current) && html != null) {
                html.append(line).append('\n');
            }
        }
        // The last question's answer is flushed here, since no later question line will trigger
        // it.
        setAnswer(answer, html);
        // Old content is removed first, so calling populate again replaces the page instead of
        // stacking a second copy.
        scrollView.removeAllViews();
        scrollView.addView(container);
    }

    /**
     * Turns the gathered HTML into the answer's text, replacing "section:" links with in-app
     * section jumps.
     */
    private void setAnswer(TextView answer, StringBuilder html) {
        if (answer == null) {
            return;
        }
        // The Spanned result is copied into a SpannableString so its spans can be removed and
        // replaced.
        final Spannable text = new SpannableString(StringUtils.toHtml(html.toString().trim()));
        for (final URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            // For "section:faq#rec" the scheme is "section", the scheme-specific part is "faq" and
            // the fragment is "rec"; links with other schemes keep their usual URLSpan behaviour.
            final Uri uri = Uri.parse(span.getURL());
            if ("section".equals(uri.getScheme())) {
                // Start and end are read before removeSpan, because a removed span has no
                // position.
                final int start = text.getSpanStart(span);
                final int end = text.getSpanEnd(span);
                text.removeSpan(span);
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        listener.openSection(uri.getSchemeSpecificPart(), uri.getFragment());
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        answer.setText(text);
        // Without LinkMovementMethod, neither the clickable spans nor the URL spans would respond
        // to taps.
        answer.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void expandAll() {
        for (View group : groups) {
            // Every group is forced open, whatever state each one's own toggle left it in.
            group.findViewById(ViewIds.helpAnimationLayout).setVisibility(View.VISIBLE);
        }
    }

    public void collapseAll() {
        for (View group : groups) {
            group.findViewById(ViewIds.helpAnimationLayout).setVisibility(View.GONE);
        }
    }

    /**
     * Each group whose tag matches is expanded, and the view scrolls to its top, the last match
     * winning. getTop reflects the last layout pass, so this needs the container to have been laid
     * out already.
     */
    public void scrollToAnchor(String anchor) {
        for (View group : groups) {
            if (anchor.equals(group.getTag())) {
                group.findViewById(ViewIds.helpAnimationLayout).setVisibility(View.VISIBLE);
                scrollView.scrollTo(0, group.getTop());
            }
        }
    }
}
