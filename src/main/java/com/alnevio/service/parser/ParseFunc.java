/*
 * flatMap step that wraps each raw string in its own Observable, so parsing runs when that inner
 * stream is subscribed and results merge into one stream.
 */
package com.alnevio.service.parser;

import rx.Observable;
import rx.functions.Func1;

final class ParseFunc implements Func1 {

    final BaseResponseParser parser;

    ParseFunc(BaseResponseParser parser) {
        this.parser = parser;
    }

    @Override
    public final Object call(Object o) {
        String data = (String) o;
        BaseResponseParser parser = this.parser;
        return Observable.create(new ParseSubscribe(parser, data));
    }
}
