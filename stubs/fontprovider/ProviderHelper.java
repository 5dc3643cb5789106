// Stand-in for emoji2's DefaultEmojiCompatConfigHelper: finds the emoji font providers.
package fontprovider;

public class ProviderHelper {
}
