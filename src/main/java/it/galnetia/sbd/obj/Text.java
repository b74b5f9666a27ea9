/*
 * Pairs a language code with a text value and writes them out as a text element whose xml:lang
 * attribute carries the language. Either field may be null, and clone hands the copying of fields
 * to the inherited clonaCampiElementari.
 */
package it.galnetia.sbd.obj;

import jakarta.xml.bind.annotation.XmlAttribute;

import java.io.Serializable;

/** Definisce un campo testuale con indicazione della lingua.
  *   Un elemento di questa classe e' composto da una stringa e una lingua.
  */
public
class Text extends OggettoSBD implements Serializable, Cloneable {
   private static final long serialVersionUID = 1L;

        private String lang;
        private String text;

        public
        Text() {
                lang=null;
                text=null;
        }

        public
        Text(String lang, String text) {
                this.lang=lang;
                this.text=text;
        }

        public
        Text clone() {
                Text c=new Text();
                // The copy is built with the no-arg constructor, so its lang and text stay null
                // until clonaCampiElementari fills them from this.
                clonaCampiElementari(this, c);
                return c;
        }

        /**
         * The JAXB attribute name xml:lang matches the attribute name that toXMLString writes, so
         * both ways of writing XML spell it the same.
         */
        public
        @XmlAttribute(name = "xml:lang")
        String getLang() {
                return lang;
        }

        public
        void setLang(String lang) {
                this.lang = lang;
        }

        public
        String getText() {
                return text;
        }

        public
        void setText(String text) {
                this.text = text;
        }

        public
        String toXMLString(boolean includiVuoti) {
                StringBuffer out=new StringBuffer();
                // SET_BUFFER runs before the INSERISCI_ helpers, which take no buffer argument,
                // and the literal tags are appended to this same out.
                SET_BUFFER(out);

                out.append("<text");
                INSERISCI_ATTRIBUTO(includiVuoti, lang, "xml:lang");
                out.append(">");

                INSERISCI_TESTO(text);

                out.append("</text>");
                return out.toString();
        }

        public
        void trim() {
                // Each field is trimmed only when non-null, so a Text from the no-arg constructor
                // can be trimmed without a NullPointerException.
                if (this.lang!=null)
                        lang = lang.trim();
                if (this.text!=null)
                        text = text.trim();
        }

}
