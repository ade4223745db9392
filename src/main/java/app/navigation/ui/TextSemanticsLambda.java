/*
 * Serves two unrelated uses chosen by kind. Kind 0 applies the stored text to an O0.H_2 receiver
 * through O0.E_2.a and returns Unit. Any other kind runs
 * WikivoyageArticleEnDao_Impl.queryByTitleLike with the text on the given SQLiteConnection and
 * returns that query's result instead.
 */
package app.navigation.ui;

import kotlin.jvm.internal.Intrinsics;
import prisavel.net.mapsv3_java.navigation.FerrostarNavigationFragment;

import prisavel.net.mapsv3_java.poidatabase.WikivoyageArticleEnDao_Impl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextSemanticsLambda implements Function1 {
    public final String text;
    public final int kind;

    public TextSemanticsLambda(String str, int i) {
        this.kind = i;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = this.text;
        int i = this.kind;
        if (i == 0) {
            O0.H_2 receiver = (O0.H_2) obj;
            int i2 = FerrostarNavigationFragment.DEFAULT_FLAG;
            // A null receiver throws here, before O0.E_2.a is reached.
            Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
            O0.E_2.a(receiver, str);
        } else {
            return WikivoyageArticleEnDao_Impl.queryByTitleLike(str, (androidx.sqlite.SQLiteConnection) obj);
        }
        return Unit.INSTANCE;
    }
}
