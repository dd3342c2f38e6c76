/*
 * Drives an AnimFrameView's frame sequence from the message queue by reading and changing the
 * owner's package-visible fields directly. Message 0 shows the frame at frameIndex and advances
 * the index. Message 1 steps the index back and hides that frame and its mirror. Message 2 resets
 * the index, empties the frame list and container, then shows, labels and animates every item
 * layout. Any exception is printed and not passed on.
 */
package com.briderel.component.animation;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

class AnimFrameHandler extends Handler {
    final AnimFrameView owner;

    AnimFrameHandler(AnimFrameView owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case 0: {
                    owner.frameImages.get(owner.frameIndex).setVisibility(View.VISIBLE);
                    owner.frameIndex++;
                }
                    break;
                case 1: {
                    owner.frameIndex--;
                    owner.frameImages.get(owner.frameIndex)
                            .setVisibility(View.INVISIBLE);
                    // Mirror index: after stepping back to 3, frames 3 and 9 are hidden.
                    owner.frameImages.get(12 - owner.frameIndex).setVisibility(View.INVISIBLE);
                }
                    break;

                case 2:
                    owner.frameIndex = 0;
                    owner.frameImages.clear();
                    owner.container.removeAllViews();

                    for (int i = 0; i < owner.items.length; i++) {
                        owner.itemLayouts.get(i).setVisibility(View.VISIBLE);
                        TextView label = owner.createLabel(owner.itemLayouts.get(i), i);
                        owner.labels.add(label);
                        owner.animateLayout(owner.itemLayouts.get(i));
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
