/*
 * Builds two LiveData chains over the article DAO. In the first, articleTitle is switch-mapped to
 * articlesByTitle, and filteredArticles is recomputed from it and from typeFilter. In the second,
 * selectedArticle and searchQuery are merged into SearchParams, which are switch-mapped to a DAO
 * query as searchResults. typedResults is then recomputed from those results and from
 * pendingTypeFilter. Mediator sources are only called while their result has an active observer.
 */
package app.guides.ui;

import tasks.ArticleButtonUpdateTask;
import tasks.TrainStopSelectTask;

import nearby.NearbyArticlesUpdate;

import search.SearchResultsUpdate;

import typed.TypedResultsUpdate;

import kotlin.collections.EmptySet;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import prisavel.net.mapsv3_java.poidatabase.WikivoyageArticleEn;
import prisavel.net.mapsv3_java.poidatabase.WikivoyageArticleEnDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

/**
 * ViewModel for managing article-specific search functionality and type filtering.
 */
public final class ArticleSearchViewModel extends ViewModel {

    /**
     * SearchArticlesFunction reads this field to run the searches, and getRepository returns it.
     */
    public final WikivoyageArticleEnDao articleDao;

    public final MutableLiveData<String> articleTitle;
    public final MediatorLiveData articlesByTitle;
    public final MutableLiveData<Set<String>> typeFilter;
    public final MediatorLiveData<List<WikivoyageArticleEn>> filteredArticles;
    public final MutableLiveData<String> selectedArticle;
    public final MutableLiveData<String> searchQuery;
    public final MutableLiveData<Set<String>> pendingTypeFilter;
    public final MediatorLiveData searchResults;
    public final MediatorLiveData<List<WikivoyageArticleEn>> typedResults;

    public ArticleSearchViewModel(WikivoyageArticleEnDao wikivoyageArticleEnDao) {
        Intrinsics.checkNotNullParameter(wikivoyageArticleEnDao, "wikivoyageArticleEnDao");
        this.articleDao = wikivoyageArticleEnDao;
        this.articleDao.getDistinctArticlesEn();
        // Created but never stored
        new MutableLiveData<>();

        // Starts as the empty string, so the title chain has a value to map as soon as it is
        // observed.
        this.articleTitle = new MutableLiveData<>("");
        EmptySet set = EmptySet.INSTANCE;
        // An empty set makes filterArticlesByType return the list unchanged, so every title
        // article passes until types are chosen.
        this.typeFilter = new MutableLiveData<>(set);

        this.articlesByTitle = (MediatorLiveData) Transformations.switchMap(this.articleTitle, new ArticleButtonUpdateTask(2, this));

        MediatorLiveData<List<WikivoyageArticleEn>> nearbyArticles = new MediatorLiveData<>();
        NearbyArticlesUpdate nearbyArticlesUpdate = new NearbyArticlesUpdate(1, nearbyArticles, this);
        // filteredArticles has two sources: changes of articlesByTitle and, below, changes of
        // typeFilter, which ArticleTypeFilterFunction applies to the current title results.
        nearbyArticles.addSource(this.articlesByTitle, new FunctionObserver(nearbyArticlesUpdate));

        ArticleTypeFilterFunction filterFunction = new ArticleTypeFilterFunction(this, nearbyArticles);
        nearbyArticles.addSource(this.typeFilter, new FunctionObserver(filterFunction));

        this.filteredArticles = nearbyArticles;

        this.selectedArticle = new MutableLiveData<>();
        this.searchQuery = new MutableLiveData<>("");
        this.pendingTypeFilter = new MutableLiveData<>(set);

        MediatorLiveData liveData2 = new MediatorLiveData();
        TrainStopSelectTask selectedArticleTask = new TrainStopSelectTask(1, liveData2, this);
        liveData2.addSource(this.selectedArticle, new FunctionObserver(selectedArticleTask));

        SearchQueryFunction searchQueryFunction = new SearchQueryFunction(this, liveData2);
        // The params mediator gets a new SearchParams when the query changes while an article is
        // selected; SearchQueryFunction drops the change while selectedArticle has no value.
        liveData2.addSource(this.searchQuery, new FunctionObserver(searchQueryFunction));

        // Each new SearchParams swaps the DAO source: a blank query loads all entries for the
        // selected article through getArticlesEn, and otherwise searchArticles runs with the
        // query.
        this.searchResults = (MediatorLiveData) Transformations.switchMap(liveData2, new SearchArticlesFunction(this));

        MediatorLiveData<List<WikivoyageArticleEn>> typedResultsData = new MediatorLiveData<>();
        SearchResultsUpdate updateTask = new SearchResultsUpdate(1, typedResultsData, this);
        typedResultsData.addSource(this.searchResults, new FunctionObserver(updateTask));

        TypedResultsUpdate typedUpdate = new TypedResultsUpdate(1, this, typedResultsData);
        // typedResults reacts both to new search results and to pendingTypeFilter, which is a
        // separate LiveData from typeFilter.
        typedResultsData.addSource(this.pendingTypeFilter, new FunctionObserver(typedUpdate));

        this.typedResults = typedResultsData;

        // Created but never stored
        new MutableLiveData<>();
    }

    /**
     * The guides screen reads the DAO as the repository.
     */
    public final WikivoyageArticleEnDao getRepository() {
        return this.articleDao;
    }

    /**
     * The guides screen's chosen types: the guide list keeps the guides with a listing of one of
     * them.
     */
    public final void setSelectedTypes(Set<String> types) {
        Intrinsics.checkNotNullParameter(types, "types");
        // toSet copies the caller's set, so later edits to it do not change the filter. setValue
        // must run on the main thread, and it triggers ArticleTypeFilterFunction for
        // filteredArticles.
        this.typeFilter.setValue(CollectionsKt.toSet(types));
    }

    // Simple search parameters holder
    public static final class SearchParams {
        public final String article;
        public final String query;

        public SearchParams(String article, String query) {
            Intrinsics.checkNotNullParameter(article, "article");
            Intrinsics.checkNotNullParameter(query, "query");
            this.article = article;
            this.query = query;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof SearchParams)) return false;
            SearchParams that = (SearchParams) o;
            if (!Intrinsics.areEqual(article, that.article)) return false;
            if (!Intrinsics.areEqual(query, that.query)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // Both fields are non-null because of the constructor checks, so this never throws.
            // For article "a" (hash 97) and an empty query (hash 0) the result is 97 * 31 + 0 =
            // 3007.
            int result = article.hashCode();
            result = result * 31 + query.hashCode();
            return result;
        }

        @Override
        public final String toString() {
            return "SearchParams(article=" + article + ", query=" + query + ")";
        }
    }

    /**
     * Filter articles by their types
     */
    public static List<WikivoyageArticleEn> filterArticlesByType(List<WikivoyageArticleEn> articles, Set<String> filterTypes) {
        // An empty filter returns the same list instance, not a copy.
        if (filterTypes.isEmpty()) {
            return articles;
        }
        // Otherwise the kept articles stay in input order: with the filter {"city"} and types
        // city, park, city, the first and third articles are returned.
        ArrayList result = new ArrayList();
        for (Object element : articles) {
            WikivoyageArticleEn article = (WikivoyageArticleEn) element;
            if (filterTypes.contains(article.getType())) {
                result.add(element);
            }
        }
        return result;
    }

    /**
     * Filter articles by their types
     */
    public static List<WikivoyageArticleEn> filterArticlesByTypeAlt(List<WikivoyageArticleEn> articles, Set<String> filterTypes) {
        // Same rule as filterArticlesByType: an empty filter returns the input list, and otherwise
        // the matches are returned in order.
        if (filterTypes.isEmpty()) {
            return articles;
        }
        ArrayList result = new ArrayList();
        for (Object element : articles) {
            WikivoyageArticleEn article = (WikivoyageArticleEn) element;
            if (filterTypes.contains(article.getType())) {
                result.add(element);
            }
        }
        return result;
    }
}
