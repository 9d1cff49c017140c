/*
 * Packs many one-argument callbacks into one class: the kind fixed at construction picks a branch
 * in invoke, which casts the stored payload and the receiver to that branch's types. Branches
 * build strings for collection elements and map entries, update drawing, click, accessibility and
 * layer state, detach a PlayerView, resolve nodes, turn trending entries into ChannelItems, and
 * route a resume entry into the home view model. Branches that only act return Unit.INSTANCE; the
 * others return what they build. A kind paired with the wrong payload type fails with
 * ClassCastException.
 */
package unnamed;

import androidx.media3.ui.PlayerView;

import java.util.Map;

public final class ActionHandler implements ActionFunction {
    /**
     * Branch selector for invoke: values 0 to 13 have their own cases, and every other value runs
     * the default, which expects a PendingCall payload.
     */
    public final int kind;
    public final Object payload;

    /**
     * Sets kind to 14, which no case matches, so invoke completes call with null; source is not
     * kept.
     */
    public ActionHandler(PendingCall call, CallSource source) {
        this.kind = 14;
        this.payload = call;
    }

    @Override
    public final Object invoke(Object receiver) {
        int i = this.kind;
        ImageKind backdrop = ImageKind.Backdrop;
        ImageKind shelf = ImageKind.Shelf;
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        switch (i) {
            case 0:
                // An element that is the collection itself prints as a marker, so building the
                // collection's string does not recurse into itself.
                return receiver == (BaseCollection) payload ? "(this Collection)" : String.valueOf(receiver);
            case 1:
                BaseMap baseMap = (BaseMap) payload;
                Map.Entry entry = (Map.Entry) receiver;
                // getClass() only forces a NullPointerException for a null receiver; the other
                // branches use it the same way.
                entry.getClass();
                Object key = entry.getKey();
                // Key and value each get the same self-reference marker, e.g. an entry mapping the
                // map to 1 prints (this Map)=1.
                StringBuilder builder = new StringBuilder(key == baseMap ? "(this Map)" : String.valueOf(key));
                builder.append('=');
                Object value = entry.getValue();
                builder.append(value != baseMap ? String.valueOf(value) : "(this Map)");
                return builder.toString();
            case 2:
                VelocityPath velocityPath = (VelocityPath) payload;
                DrawScope drawScope = (DrawScope) receiver;
                drawScope.getClass();
                drawScope.prepare();
                PathDrawing.drawPath(drawScope, velocityPath, 0L, 0L, 0.0f, null, 62);
                return unit;
            case 3:
                ClickBinding clickBinding = (ClickBinding) payload;
                ((ClickEvent) receiver).getClass();
                clickBinding.handler.run();
                return unit;
            case 4:
                LoadTracker loadTracker = (LoadTracker) payload;
                loadTracker.hadError = true;
                return unit;
            case 5:
                TemperatureInfo temperatureInfo = (TemperatureInfo) payload;
                SemanticsReceiver semantics = (SemanticsReceiver) receiver;
                semantics.getClass();
                int degrees = temperatureInfo.degrees;
                String location = temperatureInfo.location;
                // Example: 21 degrees with location Porto gives "21 graus em Porto"; a null
                // location gives just "21 graus".
                SemanticsProps.setDescription(semantics, degrees + " graus" + (location != null ? " em ".concat(location) : ""));
                return unit;
            case 6:
                ChannelEpg channelEpg = (ChannelEpg) payload;
                SemanticsReceiver semantics2 = (SemanticsReceiver) receiver;
                semantics2.getClass();
                SemanticsProps.setDescription(semantics2, channelEpg.name);
                return unit;
            case 7:
                PlayerView[] playerViews = (PlayerView[]) payload;
                ((PlayerView) receiver).getClass();
                // The shared slot is cleared only when it still holds this view, so a different
                // view stored there survives; the player is detached from this view either way.
                if (playerViews[0] == receiver) {
                    playerViews[0] = null;
                }
                ((PlayerView) receiver).setPlayer(null);
                return unit;
            case 8:
                ResumeEntry resumeEntry = (ResumeEntry) payload;
                SemanticsReceiver semantics3 = (SemanticsReceiver) receiver;
                semantics3.getClass();
                // Exposes the entry's progress as a semantics progress value within the range 0 to
                // 1.
                ProgressRangeInfo rangeInfo = new ProgressRangeInfo(resumeEntry.progress(), new FloatRange(0.0f, 1.0f));
                SemanticsKey progressKey = SemanticsKeys.progressRange;
                PropertyRef progressProperty = SemanticsProps.properties[1];
                progressKey.getClass();
                semantics3.set(progressKey, rangeInfo);
                return unit;
            case 9:
                AnimatedFloat animatedFloat = (AnimatedFloat) payload;
                LayerScope layerScope = (LayerScope) receiver;
                layerScope.getClass();
                // Reads the animated value at call time and applies it as the layer alpha.
                layerScope.setAlpha(((Number) animatedFloat.value()).floatValue());
                return unit;
            case 10:
                Map nodeMap = (Map) payload;
                KeyedNode keyedNode = (KeyedNode) receiver;
                keyedNode.getClass();
                return (ResolvedNode) NodeLookup.resolve(keyedNode, nodeMap);
            case 11:
                EpisodeItem episodeItem = (EpisodeItem) payload;
                TrendingItem trendingItem = (TrendingItem) receiver;
                trendingItem.getClass();
                // Poster comes from the episode, falling back to the shelf-kind image URL; year
                // comes from the trending entry, falling back to the episode; the trending id
                // becomes the content id.
                ImagePaths imagePaths = trendingItem.images;
                String episodePoster = episodeItem.poster;
                if (episodePoster == null) {
                    episodePoster = imagePaths.url(shelf);
                }
                String episodeYear = trendingItem.year;
                if (episodeYear == null) {
                    episodeYear = episodeItem.year;
                }
                String contentId = String.valueOf(trendingItem.id);
                // This branch passes true and no ext, where the VOD branch passes false and the
                // item's ext.
                return new ChannelItem(episodeItem.id, episodeItem.name, episodePoster, true, episodeYear, contentId, episodeItem.imdb, null, imagePaths.url(backdrop));
            case 12:
                VodItem vodItem = (VodItem) payload;
                TrendingItem trendingItem2 = (TrendingItem) receiver;
                trendingItem2.getClass();
                ImagePaths imagePaths2 = trendingItem2.images;
                String vodPoster = vodItem.poster;
                if (vodPoster == null) {
                    vodPoster = imagePaths2.url(shelf);
                }
                String vodYear = trendingItem2.year;
                if (vodYear == null) {
                    vodYear = vodItem.year;
                }
                String contentId2 = String.valueOf(trendingItem2.id);
                return new ChannelItem(vodItem.id, vodItem.name, vodPoster, false, vodYear, contentId2, vodItem.imdb, vodItem.ext, imagePaths2.url(backdrop));
            case 13:
                Home home = (Home) payload;
                ResumeEntry it = (ResumeEntry) receiver;
                it.getClass();
                HomeViewModel homeViewModel = home.state;
                homeViewModel.getClass();
                ChannelEpg resume = it.media;
                MutableState loading = homeViewModel.loadingState;
                Boolean bool = Boolean.TRUE;
                // Loading is raised before either path is taken, and the sidebar is hidden after
                // both.
                loading.setValue(bool);
                ProgramInfo programInfo = resume.episode;
                // An entry with episode info opens as a series: the episode is selected under key
                // resume: plus resumeKey, the title becomes ep: plus the episode id, e.g. ep:5,
                // and the pager moves one page forward.
                if (programInfo != null) {
                    MutableState seriesType = homeViewModel.mediaTypeState;
                    MediaType mediaType = MediaType.Series;
                    seriesType.setValue(mediaType);
                    homeViewModel.selectEpisode(new EpisodeItem(resume.id, resume.name, resume.poster, null, null, null, null, 992), "resume:".concat(resume.resumeKey()), programInfo.seasonId);
                    homeViewModel.setPageTitle("ep:" + programInfo.episodeId);
                    homeViewModel.setPage(homeViewModel.pager.currentPage() + 1);
                } else {
                    // Without episode info the entry opens as a movie under the Continuar
                    // assistindo label, with the same resume: key form.
                    MutableState moviesType = homeViewModel.mediaTypeState;
                    MediaType mediaType2 = MediaType.Movies;
                    moviesType.setValue(mediaType2);
                    homeViewModel.selectTitle(new VodItem(resume.id, resume.name, resume.poster, resume.ext, null, null, null, null), "Continuar assistindo", "resume:".concat(resume.resumeKey()));
                }
                homeViewModel.setSidebarVisible(false);
                return unit;
            default:
                PendingCall pendingCall = (PendingCall) payload;
                // Used for kind 14 and any other unmatched kind; a payload that is not a
                // PendingCall fails the cast.
                pendingCall.complete(null);
                return unit;
        }
    }

    public ActionHandler(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }
}
