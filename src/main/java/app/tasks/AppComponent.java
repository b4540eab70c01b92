/*
 * Builds the app's provider graph once, in the constructor, by wrapping each factory with
 * DoubleCheckProvider.provider and passing the wrapped providers as dependencies to later
 * factories. Two DelegateFactory instances, externalContext and prefsContext, are handed to many
 * factories while they are still empty. Their delegates are set only after userApi and dataApi
 * exist, so the assignment order in the constructor matters. Only appModule, dataProvider (the
 * authCall provider) and gameProvider are exposed to callers.
 */
package app.tasks;

import app.api.ApiRepository;
import app.callbacks2.CallbackHandler;
import app.client.ClientInfo;
import app.compat.CompatTokenProvider;
import app.inject.DelegateFactory;
import app.inject.DoubleCheckProvider;
import app.inject.Provider;
import app.session.SessionProvider;

/**
 * Wires the providers; the two delegate factories close dependency cycles
 * and are filled in once their targets exist.
 */
public final class AppComponent {
    public final AppContextHolder appModule;
    public final Provider dataProvider;
    public final Provider gameProvider;

    public AppComponent(AppContextHolder appModule) {

        this.appModule = appModule;

        // A single ContextProvider over appModule is shared by every factory that needs the
        // context, so they all read the same holder.
        ContextProvider context = new ContextProvider(appModule);
        Provider context5 = DoubleCheckProvider.provider(new ContextBoundFactory(context, 0));
        Provider authCall = DoubleCheckProvider.provider(new LinkedFactory(context, context5, 0));
        // dataProvider is the authCall provider, and it is the first dependency of most factories
        // built after it.
        this.dataProvider = authCall;
        Provider idCall = DoubleCheckProvider.provider(StatusTransitions.ID);
        Provider successCall = DoubleCheckProvider.provider(new CallbackHandler(context, idCall, 6));

        Provider tertiaryContext = DoubleCheckProvider.provider(new WrappedFactory(context, 1));
        // externalContext has no delegate yet, but it is passed to ClientInfo, SessionProvider,
        // the fragment factory and others below; its delegate is dataApi, which is assigned near
        // the end of the constructor.
        DelegateFactory externalContext = new DelegateFactory();
        Provider authContext = DoubleCheckProvider.provider(StatusTransitions.AUTH);
        Provider specialContext = DoubleCheckProvider.provider(new ClientInfo(this.dataProvider, externalContext, idCall, authContext));
        // prefsContext is passed to SessionProvider before it has a target; it is later bound to
        // userApi, which needs sessionProvider through apiContext.
        DelegateFactory prefsContext = new DelegateFactory();
        Provider sessionProvider = DoubleCheckProvider.provider(new SessionProvider(this.dataProvider, externalContext, prefsContext, idCall));
        Provider adIdContext = DoubleCheckProvider.provider(new DependentFactory(this.dataProvider, 1));
        Provider deepLinkContext = DoubleCheckProvider.provider(new WrappedFactory(this.dataProvider, 0));
        // The fragment factory is configured by assigning its fields directly before it is
        // wrapped, so all five must be set first.
        androidx.fragment.app.g_2 fragmentFactory = new androidx.fragment.app.g_2();
        fragmentFactory.a = this.dataProvider;
        fragmentFactory.b = externalContext;
        fragmentFactory.v = specialContext;
        fragmentFactory.w = authContext;
        fragmentFactory.x = idCall;
        Provider gameContext = DoubleCheckProvider.provider(fragmentFactory);
        Provider internalContext = DoubleCheckProvider.provider(CompatTokenProvider.INSTANCE);
        Provider analyticsContext = DoubleCheckProvider.provider(new TripleFactory(this.dataProvider, externalContext, internalContext, 1));
        Provider notifyContext = DoubleCheckProvider.provider(new DependentFactory(externalContext, 0));
        Provider context4 = DoubleCheckProvider.provider(new TripleFactory(specialContext, this.dataProvider, notifyContext, 0));
        Provider apiContext = DoubleCheckProvider.provider(new CompositeFactory(specialContext, externalContext, sessionProvider, adIdContext, deepLinkContext, gameContext, analyticsContext, context4, 0));
        Provider story = DoubleCheckProvider.provider(StatusTransitions.STORY);
        Provider sports = DoubleCheckProvider.provider(StatusTransitions.SPORTS);
        // dataProviderRef is the same provider as this.dataProvider; gameApi uses it as its first
        // dependency.
        Provider dataProviderRef = this.dataProvider;
        Provider userApi = DoubleCheckProvider.provider(new ApiRepository(context, specialContext, apiContext, externalContext, idCall, story, internalContext, authContext, sports));
        // The null check allows each delegate to be assigned only once; a second assignment throws
        // IllegalStateException.
        if (prefsContext.delegate == null) {
            prefsContext.delegate = userApi;
        } else {
            throw new IllegalStateException();
        }
        // appCall reads prefsContext, which now forwards to userApi, so it has to be built after
        // the assignment above.
        Provider appCall = DoubleCheckProvider.provider(new AppCallFactory(tertiaryContext, prefsContext, idCall, context, context5, authContext, 0));
        Provider dataApi = DoubleCheckProvider.provider(new TripleFactory(context, successCall, appCall, 2));
        // externalContext is bound last because dataApi depends on appCall, and appCall depends
        // indirectly on the factories that already hold externalContext.
        if (externalContext.delegate == null) {
            externalContext.delegate = dataApi;
        } else {
            throw new IllegalStateException();
        }
        Provider apiCall = DoubleCheckProvider.provider(new ContextBoundFactory(context, 1));
        Provider gameApi = DoubleCheckProvider.provider(new CompositeFactory(dataProviderRef, externalContext, prefsContext, apiCall, specialContext, idCall, story, authContext, 1));
        this.gameProvider = gameApi;
        DoubleCheckProvider.provider(new LinkedFactory(gameApi, context, 1));
    }
}
