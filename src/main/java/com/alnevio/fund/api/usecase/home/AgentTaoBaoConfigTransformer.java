/*
 * Adapts the response stream of AgentTaoBaoConfigUseCase by mapping each raw response string
 * through UserAgentParser, which extracts the Android user-agent value.
 */
package com.alnevio.fund.api.usecase.home;

import rx.Observable;

final class AgentTaoBaoConfigTransformer implements Observable.Transformer {
    final AgentTaoBaoConfigUseCase useCase;

    AgentTaoBaoConfigTransformer(AgentTaoBaoConfigUseCase useCase) {
        this.useCase = useCase;
    }

    @Override public final Object call(Object observable) {
        return ((Observable) observable).map(new UserAgentParser(this));
    }
}
