package wheel;

/** One slice of the lucky wheel: its label, value type, slice colour and reward id. */
public class PromotionItem {
    public String text;
    public String valueType;
    public int color;
    public int id;
}
