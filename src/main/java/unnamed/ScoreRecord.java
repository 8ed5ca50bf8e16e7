/*
 * Plain score row with public fields: the database _id, the point value and a time value.
 */
package unnamed;

public class ScoreRecord {
    public int id;
    public long point;
    public long time;
}
