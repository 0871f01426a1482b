package com.alnevio.rptheme.ui.widget;

import com.alnevio.ui.widget.span.TextLinkSpan;

/**
 * Marker subtype of TextLinkSpan with no added behaviour.
 */
public final class ProtocolSpan extends TextLinkSpan {
}
