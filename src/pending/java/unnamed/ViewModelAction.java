/*
 * Runs one of the home screen's callbacks, chosen by type, against a shared HomeViewModel. Each
 * case casts arg to what it expects and then updates view model state, starts a load, looks up
 * cached catalog state or builds list content, returning the unit result when there is nothing
 * else to give. String keys in cases 2 to 4 select the movie maps with an "m:" prefix and the
 * other maps otherwise; the first two characters are dropped before the lookup or load.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class ViewModelAction implements ActionFunction {
    public final int type;
    public final HomeViewModel viewModel;

    public ViewModelAction(HomeViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final Object handle(Object arg) {
        UnitResult unit = UnitResult.INSTANCE;
        HomeViewModel viewModel = this.viewModel;

        switch (type) {
            case 0:
                MediaSelection input = (MediaSelection) arg;
                input.getClass();
                MediaType todo = input.mediaType;
                // A selection without a media type only shows the sidebar.
                if (todo == null) {
                    viewModel.setSidebarVisible(true);
                } else {
                    // Switching type clears the selected episode, the playback error and
                    // lastQuery, so state from the old type is not carried over.
                    if (viewModel.getMediaType() != todo) {
                        viewModel.mediaTypeState.setValue(todo);
                        viewModel.selectedEpisodeState.setValue(null);
                        viewModel.playbackErrorState.setValue(null);
                        viewModel.lastQuery = null;
                    }
                    // Ordinal 1 loads movies, ordinal 2 loads series, and any other ordinal,
                    // including 0, loads both.
                    switch (todo.ordinal()) {
                        case 1:
                            viewModel.loadMovies(false);
                            break;
                        case 2:
                            viewModel.loadSeries(false);
                            break;
                        default:
                            viewModel.loadMovies(false);
                            viewModel.loadSeries(false);
                            break;
                    }
                }
                return unit;
            case 1:
                arg.getClass();
                // Arguments that are not a VodItem are ignored.
                if (arg instanceof VodItem) {
                    viewModel.loadTitle((VodItem) arg);
                }
                return unit;
            case 2:
                String title = (String) arg;
                title.getClass();
                // e.g. "m:abc" looks up abc in movieLoads, while "s:abc" looks up abc in
                // detailLoads.
                Map titles = StringMatch.startsWith(title, "m:", false) ? viewModel.movieLoads : viewModel.detailLoads;
                String safeTitle = StringHelpers.drop(title, 2);
                return (CatalogState) titles.get(safeTitle);
            case 3:
                title = (String) arg;
                title.getClass();
                // Same prefix rule, choosing between movieEntries and seriesEntries.
                titles = StringMatch.startsWith(title, "m:", false) ? viewModel.movieEntries : viewModel.seriesEntries;
                safeTitle = StringHelpers.drop(title, 2);
                return (CatalogState) titles.get(safeTitle);
            case 4:
                title = (String) arg;
                title.getClass();
                // Movies load their detail; any other key prefetches details, in both cases with
                // the prefix dropped.
                if (StringMatch.startsWith(title, "m:", false)) {
                    viewModel.loadMovieDetail(StringHelpers.drop(title, 2));
                } else {
                    viewModel.prefetchDetails(StringHelpers.drop(title, 2));
                }
                return unit;
            case 5:
                arg.getClass();
                if (arg instanceof VodItem) {
                    // Any other argument is cast to EpisodeItem and throws ClassCastException if
                    // it is neither type.
                    return MovieScreensKt.createMovieCard(viewModel, (VodItem) arg);
                } else {
                    return MovieScreensKt.createSeriesCard((EpisodeItem) arg);
                }
            case 6:
                // Cases 6, 7, 9 and 10 look up the raw key without dropping a prefix.
                return viewModel.detailLoads.get((String) arg);
            case 7:
                return viewModel.seriesEntries.get((String) arg);
            case 8:
                ((String) arg).getClass();
                viewModel.getClass();
                viewModel.searchTextState.setValue((String) arg);
                return unit;
            case 9:
                return viewModel.movieLoads.get((String) arg);
            case 10:
                return viewModel.movieEntries.get((String) arg);
            case 11:
                ((VodItem) arg).getClass();
                return MovieScreensKt.createMovieCard(viewModel, (VodItem) arg);
            case 12:
                ((VodItem) arg).getClass();
                viewModel.loadTitle((VodItem) arg);
                return unit;
            case 13:
                ((LazyListBuilder) arg).getClass();
                // Adds two fixed blocks, then one item per category name from getCategoryNames.
                ViewModelContent content = new ViewModelContent(viewModel, 0);
                LazyListBuilder.item((LazyListBuilder) arg, new ComposableBlock(433675450, content, true));
                content = new ViewModelContent(viewModel, 1);
                LazyListBuilder.item((LazyListBuilder) arg, new ComposableBlock(2031910627, content, true));
                List categories = viewModel.getCategoryNames();
                ListLambda key = new ListLambda(new KeyLambda(28), categories, 4);
                ListLambda compoint = new ListLambda(5, categories);
                ItemContent item = new ItemContent(categories, viewModel, 0);
                ((LazyListBuilder) arg).items(categories.size(), key, compoint, new ComposableBlock(-632812321, item, true));
                return unit;
            case 14: {
                ((CatalogState) arg).getClass();
                viewModel.getClass();
                viewModel.movieCatalogState.setValue((CatalogState) arg);
                // Only a CacheEntry2 carries a category list; other catalog states are just
                // stored.
                if ((CatalogState) arg instanceof CacheEntry2) {
                    // Keep the current selection if it is still listed, else select the first entry
                    List<NamedLink> mainCategories = (List<NamedLink>) ((CacheEntry2) arg).data;
                    for (NamedLink item2 : mainCategories) {
                        if (EqualityUtil.areEqual(item2.id, viewModel.getSelectedMovieId())) {
                            return unit;
                        }
                    }
                    NamedLink itemToAdd = (NamedLink) ListHelpers.firstOrNull(mainCategories);
                    String leftValue = itemToAdd != null ? itemToAdd.id : null;
                    viewModel.selectedMovieIdState.setValue(leftValue);
                    // Rereads the selection through the getter before launching the request for
                    // it.
                    leftValue = viewModel.getSelectedMovieId();
                    if (leftValue != null) {
                        // A null selection, as from an empty list, launches nothing.
                        CoroutineBuilders.launch(viewModel.scope, null, new RequestContinuation(viewModel, leftValue, null, 1), 3);
                    }
                }
                return unit;
            }
            case 15: {
                ((CatalogState) arg).getClass();
                // Mirrors the movie case, using the series selection and passing 3 instead of 1 to
                // RequestContinuation.
                viewModel.seriesCatalogState.setValue((CatalogState) arg);
                if ((CatalogState) arg instanceof CacheEntry2) {
                    List<NamedLink> mainCategories = (List<NamedLink>) ((CacheEntry2) arg).data;
                    for (NamedLink item2 : mainCategories) {
                        if (EqualityUtil.areEqual(item2.id, viewModel.getSelectedSeriesId())) {
                            return unit;
                        }
                    }
                    NamedLink itemToAdd = (NamedLink) ListHelpers.firstOrNull(mainCategories);
                    String leftValue = itemToAdd != null ? itemToAdd.id : null;
                    viewModel.selectedSeriesIdState.setValue(leftValue);
                    leftValue = viewModel.getSelectedSeriesId();
                    if (leftValue != null) {
                        CoroutineBuilders.launch(viewModel.scope, null, new RequestContinuation(viewModel, leftValue, null, 3), 3);
                    }
                }
                return unit;
            }
            case 16:
                ((CatalogState) arg).getClass();
                // The main catalog is only stored; no selection is adjusted.
                viewModel.mainCatalogState.setValue((CatalogState) arg);
                return unit;
            default:
                // Any unlisted type unboxes arg and passes it to applyChannelCut with true.
                viewModel.applyChannelCut((Integer) arg, true);
                return unit;
        }
    }
}
