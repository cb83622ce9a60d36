-- Base, table t_joueur et utilisateur de conf/mysql.conf : mariadb -u root < src/main/sql/schema.sql
CREATE DATABASE IF NOT EXISTS db_joueurs;
CREATE TABLE IF NOT EXISTS db_joueurs.t_joueur (
    pk_joueur INT AUTO_INCREMENT PRIMARY KEY,
    nom_joueur VARCHAR(50) NOT NULL,
    prenom_joueur VARCHAR(50) NOT NULL,
    fk_classe INT NOT NULL,
    fk_equipe INT NOT NULL
);
CREATE USER IF NOT EXISTS 'joueurs'@'%' IDENTIFIED BY 'joueurs';
GRANT SELECT, INSERT, UPDATE, DELETE ON db_joueurs.* TO 'joueurs'@'%';
