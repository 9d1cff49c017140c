package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound references to the view model's favourite functions (merged function-reference class):
 * id 8 = HomeViewModel::isFavorite, id 9 = HomeViewModel::toggleFavorite, on a channel.
 */
public final class FavoriteFunctionReference extends FunctionReferenceImpl implements Function1 {
    public final int id;

    public FavoriteFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int id) {
        super(arity, receiver, owner, name, signature, flags);
        this.id = id;
    }

    @Override
    public final Object invoke(Object channel) {
        HomeViewModel viewModel = (HomeViewModel) this.receiver;
        if (this.id == 8) {
            return Boolean.valueOf(viewModel.isFavorite((ChannelEntry) channel));
        }
        viewModel.toggleFavorite((ChannelEntry) channel);
        return Unit.INSTANCE;
    }
}
