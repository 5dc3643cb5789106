// Stand-in for Material's BottomSheetBehavior insets listener: the behavior it updates and whether it follows the
// gesture insets.
package sheet;

public class SheetInsetsHandler {
    public Object behavior;
    public boolean trackGestureInsets;
}
