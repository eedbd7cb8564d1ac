/*
 * Prints generated resource ids as 8-digit hex, and for two RoundImageView attributes prints each
 * index constant with the attr id stored at that index.
 */
import com.lordanor.sky.R;

public class Example {

    public static void main(String[] args) {
        System.out.printf("layout.loading_view  0x%08x%n", R.layout.loading_view);
        System.out.printf("string.app_name      0x%08x%n", R.string.app_name);
        System.out.printf("drawable.app_icon    0x%08x%n", R.drawable.app_icon);
        // The index constant selects a slot in the R.styleable.RoundImageView array, and that slot
        // holds the attribute id.
        System.out.printf("RoundImageView[%d] borderRadius 0x%08x%n",
                R.styleable.RoundImageView_borderRadius, R.styleable.RoundImageView[R.styleable.RoundImageView_borderRadius]);
        System.out.printf("RoundImageView[%d] type         0x%08x%n",
                R.styleable.RoundImageView_type, R.styleable.RoundImageView[R.styleable.RoundImageView_type]);
    }
}
