/*
 * Declares Room queries over Wikivoyage rows. The list and detail queries return LiveData, so
 * observers get new results when the table changes. The single-row lookups by location, title and
 * wikidata return a row directly, or null when nothing matches. Results are narrowed by region
 * (the article column), type, text or a coordinate box.
 */
package prisavel.net.mapsv3_java.poidatabase

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

@Dao
interface WikivoyageArticleEnDao {

    /**
     * GROUP BY article collapses each article to one row, so the other columns come from an
     * arbitrary row of that group.
     */
    @Query("SELECT *, COUNT(article) as article_count FROM articles GROUP BY article ORDER BY title ASC")
    fun getDistinctArticlesEn(): LiveData<List<WikivoyageArticleEn>>

    /**
     * An empty query matches every row, since '%' || '' || '%' becomes '%%'.
     */
    @Query(
        """
    SELECT * FROM articles
    WHERE title LIKE '%' || :query || '%' COLLATE NOCASE
       OR type LIKE '%' || :query || '%' COLLATE NOCASE
    GROUP BY article
    ORDER BY title ASC
"""
    )
    fun searchDistinctArticles(query: String): LiveData<List<WikivoyageArticleEn>>

    @Query("SELECT * FROM articles WHERE type = :type ORDER BY title")
    fun getArticlesEn(type: String): LiveData<List<WikivoyageArticleEn>>

    // Each entry reads "type (count in article/count overall)"
    @Query(
        """
    WITH full_type_counts AS (
        SELECT type, COUNT(*) AS count_all
        FROM articles
        GROUP BY type
    ),
    filtered_type_counts AS (
        SELECT type, COUNT(*) AS count_region
        FROM articles
        WHERE article = :region
        GROUP BY type
    )
    SELECT 
        ft.type || ' (' || fc.count_region || '/' || ft.count_all || ')' AS display_text,
        ft.type AS raw_type
    FROM full_type_counts ft
    JOIN filtered_type_counts fc ON ft.type = fc.type
    ORDER BY ft.type ASC
"""
    )
    /**
     * The inner join keeps only types present in the region, so an empty region yields an empty
     * list; three "see" rows in the region out of ten overall give "see (3/10)".
     */
    fun getDistinctTypes(region: String): LiveData<List<String>>

    @Query(
        """
        SELECT DISTINCT type FROM articles
        WHERE article = :region
        ORDER BY type ASC
    """
    )
    fun getDistinctTypesForSearch(region: String): LiveData<List<String>>

    /**
     * BETWEEN is inclusive on both ends; only the alphabetically first title inside the box is
     * returned.
     */
    @Query(
        """
    SELECT * FROM articles 
    WHERE latitude BETWEEN :latMin AND :latMax 
    AND longitude BETWEEN :lonMin AND :lonMax
    ORDER BY title
    LIMIT 1
"""
    )
    fun getByLocation(latMin: Double, latMax: Double, lonMin: Double, lonMax: Double): WikivoyageArticleEn?

    @Query("SELECT * FROM articles WHERE title IN (:title) ORDER BY type")
    fun getByTitle(title: String): WikivoyageArticleEn?

    @Query("SELECT * FROM articles WHERE wikidata = :wikidata")
    fun getByWikidata(wikidata: String): WikivoyageArticleEn?

    @Query("""
    SELECT * FROM articles 
    WHERE article = :region 
    AND (title LIKE '%' || :query || '%' 
         OR description LIKE '%' || :query || '%')
    ORDER BY title ASC
""")
    /**
     * Rows whose description is null can still match through their title.
     */
    fun searchArticles(region: String, query: String): LiveData<List<WikivoyageArticleEn>>

    /**
     * Of the rows sharing this article, the one with the latest lastEdit string is emitted.
     */
    @Query("SELECT * FROM articles WHERE article = :title ORDER BY lastEdit DESC")
    fun getArticleDetailsEn(title: String): LiveData<WikivoyageArticleEn?>

    /**
     * Lists each type once across all regions.
     */
    @Query("SELECT DISTINCT type FROM wikivoyage_en ORDER BY type")
    fun getAllDistinctTypes(): LiveData<List<String>>
}
